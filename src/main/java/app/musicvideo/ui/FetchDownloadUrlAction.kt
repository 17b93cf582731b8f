/*
 * Runs the download-url use case for one video; its callback opens the purchase prompt, and each
 * emitted message id goes to DownloadUrlCollector.
 */
package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity

class FetchDownloadUrlAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
    private val url: String,
) {
    suspend fun run() {
        viewModel.videoUseCases.fetchVideoUrlAndDownload(entity) { ShowPurchaseAction(viewModel).invoke() }.collect(
            DownloadUrlCollector(viewModel, url),
        )
    }
}
