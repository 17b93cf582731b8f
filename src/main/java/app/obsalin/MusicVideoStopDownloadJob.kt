/*
 * Looks up the stored download for the item key, deletes its song file, then cancels its request
 * with the download manager.
 */
package app.obsalin

internal class MusicVideoStopDownloadJob(
    private val component: ObsaLinComponent,
    private val itemKey: String,
) {
    suspend fun run() {
        val download = component.viewModel.downloadRepository.getDownload(itemKey) ?: return
        component.viewModel.downloadRepository.deleteSongFile(download.itemId)
        component.downloadManager.cancel(download.requestId)
    }
}
