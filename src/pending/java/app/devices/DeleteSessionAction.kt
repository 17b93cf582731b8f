package app.devices

import app.playback.events.DeviceList.DeviceListEmpty
import app.playback.events.DeviceList.DeviceListFailed
import app.repository.DeleteDeviceRequest
import app.util.ApiResult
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
     * Runs the delete request off the main thread, then reports the outcome as a device list event
     * on the analytics repository; it returns nothing to the caller.
     */
    suspend operator fun invoke() {
        val authRepository = viewModel.authRepository
        val analytics = viewModel.analyticsRepository
        // delete device session
        val result = withContext(context = Dispatchers.IO) {
            DeleteDeviceRequest(
                authRepository = authRepository,
                uuid = sessionId
            )
        }
        if (result is ApiResult.Success) {
            // A successful delete is sent as DeviceListFailed carrying the deleted session id; the
            // collector treats that event as a single-item removal.
            analytics.send(DeviceListFailed(deletedSessionId = sessionId))

        } else if (result is ApiResult.Failure) {
            // Each error kind maps to one DeviceListEmpty: API errors carry their message, the
            // others a string resource.
            when (val error = result.error) {
                is GeneralError.ApiError -> {
                    analytics.send(DeviceListEmpty(message = error.message))
                }
                is GeneralError.NetworkError -> {
                    analytics.send(DeviceListEmpty(code = R.string.check_network_connection))
                }
                is GeneralError.UnknownError -> {
                    analytics.send(DeviceListEmpty(code = R.string.failed_to_load))
                }
            }

        }

    }
}
