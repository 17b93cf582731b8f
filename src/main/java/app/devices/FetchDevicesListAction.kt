/*
 * Loads the device list on the IO dispatcher and reports each stage on the view model's event
 * channel. DeviceListRefreshed goes first so the observer shows its loading view. DeviceListLoaded
 * with the list follows on success, or DeviceListEmpty on failure.
 */
package app.devices

import app.playback.events.DeviceList.DeviceListEmpty
import app.playback.events.DeviceList.DeviceListLoaded
import app.playback.events.DeviceList.DeviceListRefreshed
import app.repository.getDevicesList
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

/**
 * Fetch the device list and emit the resulting events
 */
internal class FetchDevicesListAction(
    private val viewModel: DevicesViewModel
) {

    suspend operator fun invoke() {
        val authRepository = viewModel.authRepository
        val analytics = viewModel.eventChannel

        // notify view is updating
        analytics.send(DeviceListRefreshed(null, null, null, null, 0x1F))
        // Only the repository call moves to Dispatchers.IO. The sends before and after it stay on
        // the caller's context, so the refresh event is always sent before the request starts.
        val result = withContext(context = Dispatchers.IO) {
            getDevicesList(authRepository)
        }
        if (result is Success) {
            val list = result.value
            analytics.send(DeviceListLoaded(list, null, null, null, 0x1C))

        } else if (result is Failure) {
            // Each error type maps to one DeviceListEmpty event. API errors carry the error's
            // message text. Network and unknown errors carry a string resource id, which the
            // observer resolves with getString.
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
