/*
 * Starts a video download through the use case, which is given a reset action for this view model.
 * Every Int the returned flow emits is written into the UI state as the message id, with loading
 * set and the video id recorded. run suspends until that flow completes.
 */
package app.library.obsalin

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FetchDownloadUrlContinuation(
    private val viewModel: LibraryObsaLinViewModel,
    private val musicVideo: MusicVideoEntity,
    private val quality: String,
) {
    suspend fun run() {

        viewModel.videoUseCases.fetchVideoUrlAndDownload(
            musicVideo,
            LibraryObsaLinResetAction(viewModel),
        ).collect(DownloadProgressCollector(viewModel, musicVideo.videoId))
    }

    class DownloadProgressCollector(
        private val viewModel: LibraryObsaLinViewModel,
        private val videoId: String?,
    ) : FlowCollector<Int> {
        /**
         * Each value replaces messageId; isLoading is set to true on every emission and is never
         * cleared here.
         */
        override suspend fun emit(value: Int) {
            viewModel.uiState.update {
                it.copy(
                    messageId = value,
                    isLoading = true,
                    videoIdToDownload = videoId,
                )
            }
        }
    }
}
