/*
 * Turns each Int from the download-url flow into a download-failure state: the Int becomes the
 * message id, the failure flag is set and the url is kept as videoIdToDownload.
 */
package app.musicvideo.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DownloadUrlCollector(
    private val viewModel: ObsaLinViewModel,
    private val url: String,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.uiState.update { state ->
            state.copy(
                messageId = value,
                failedToGetUrlToDownload = true,
                videoIdToDownload = url,
            )
        }
    }
}
