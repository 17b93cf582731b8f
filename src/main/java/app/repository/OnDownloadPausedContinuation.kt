/*
 * Records a paused download's percentage, total size and last byte on its stored row, then saves
 * it.
 */
package app.repository

class OnDownloadPausedContinuation(
    private val repository: DownloadRepository,
    private val downloadId: Int,
    private val percentage: Int,
    private val totalSize: Long,
    private val lastByte: Long
) {
    suspend fun execute() {
        // A request id with no stored download returns without any update.
        val downloadModel = repository.getDownloadWithRequestId(downloadId) ?: return
        // The percentage is stored as text.
        downloadModel.lastPercentage = percentage.toString()
        downloadModel.totalSize = totalSize
        downloadModel.lastByte = lastByte
        repository.updateDownload(downloadModel)
    }
}
