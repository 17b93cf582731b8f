package app.downloads

import app.repository.DownloadRepository
import com.tonyodev.fetch2.Fetch

/**
 * Stops downloads: the request leaves the download manager and its row leaves the download list.
 */
class ManageDownloads(val downloadRepository: DownloadRepository, private val fetch: Fetch) {

    /**
     * Nothing happens when no row is stored for this id.
     */
    suspend fun stopDownload(downloadId: String) {
        val download = downloadRepository.getDownload(downloadId) ?: return
        // The row carries the requestId, so the request is deleted through Fetch before the row
        // that names it is removed.
        fetch.delete(download.requestId)
        downloadRepository.deleteDownload(download)
    }
}
