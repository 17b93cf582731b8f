/*
 * Turns each error-and-value pair from a download flow into a user message on the view model. Each
 * error kind handled here maps to one ShowMessageEvent, either the API's own message and id or a
 * fixed string resource.
 */
package app.mylibrary

import com.valnodex.R
import kotlinx.coroutines.flow.FlowCollector
import net.ellazo.GeneralError

class DownloadEventCollector<T>(private val viewModel: MyLibraryViewModel) :
    FlowCollector<Pair<GeneralError?, T>> {

    override suspend fun emit(value: Pair<GeneralError?, T>) {
        // A null error means the emission is not a failure, so nothing is fired and the second
        // value is ignored.
        value.first?.let { error ->
            when (error) {
                is GeneralError.ApiError -> {
                    viewModel.fireEvent(
                        MyLibraryEvent.ShowMessageEvent(error.message, error.errorId)
                    )
                }
                is GeneralError.NetworkError -> {
                    viewModel.fireEvent(
                        MyLibraryEvent.ShowMessageEvent(null, R.string.check_network_connection)
                    )
                }
                is GeneralError.UnknownError -> {
                    viewModel.fireEvent(
                        MyLibraryEvent.ShowMessageEvent(null, R.string.song_download_failed)
                    )
                }
            }
        }
    }
}
