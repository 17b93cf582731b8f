/*
 * Matches each fetch download to its stored download record by request id. It copies progress and
 * failure state into matched records. Downloads with no record are removed from fetch.
 */
package app.mainactivity

import com.valnodex.data.local.models.DownloadList
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

class SyncDownloadsCoroutine(
    private val viewModel: MainViewModel,
    private val downloads: List<Download>,
) {
    suspend fun invokeSuspend() {
        for (download in downloads) {
            val downloadList: DownloadList? = viewModel.downloadRepository.getDownloadWithRequestId(download.id)
            if (downloadList != null) {
                downloadList.lastByte = download.downloaded
                downloadList.totalSize = download.total
                // Progress is stored as text, for example 42 becomes "42".
                downloadList.lastPercentage = download.progress.toString()
                downloadList.isFailed = download.status == Status.FAILED
                viewModel.downloadRepository.updateDownload(downloadList)
            } else
                viewModel.fetch.remove(download.id)
        }
    }
}
