/*
 * Deletes one device session off the main thread and reports the result on the view model's event
 * channel. ObserveDevicesListAction turns that event into list and toast updates. Each call sends
 * at most one event.
 */
package app.devices

import app.playback.events.DeviceList.DeviceListEmpty
import app.playback.events.DeviceList.DeviceListFailed
import app.repository.DeleteDeviceRequest
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

/**
 * Delete a device session
 */
internal class DeleteSessionAction(
    private val viewModel: DevicesViewModel,
    private val sessionId: String
) {

    /**
     * The repository and channel are read from the view model on every call, so this action keeps
     * only the view model and the session id.
     */
    suspend operator fun invoke() {
        val authRepository = viewModel.authRepository
        val analytics = viewModel.eventChannel
        // delete device session
        val result = withContext(context = Dispatchers.IO) {
            DeleteDeviceRequest(authRepository, sessionId).execute()
        }
        // On success the session id is sent inside a DeviceListFailed event. The observer removes
        // the adapter row whose uuid matches that event's label.
        if (result is Success) {
            analytics.send(DeviceListFailed(null, sessionId, null, null, 0x19))

        } else if (result is Failure) {
            when (val error = result.error) {
                is GeneralError.ApiError -> {
                    analytics.send(DeviceListEmpty(1, null, error.message))
                }
                is GeneralError.NetworkError -> {
                    analytics.send(DeviceListEmpty(2, R.string.check_network_connection, null))
                }
                is GeneralError.UnknownError -> {
                    analytics.send(DeviceListEmpty(2, R.string.failed_to_load, null))
                }
            }

        }

    }
}
