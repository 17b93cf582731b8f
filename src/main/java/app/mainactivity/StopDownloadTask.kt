package app.mainactivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stops the download with the given id. */
suspend fun MainViewModel.stopDownloadTask(downloadId: String) {
    // The manager is read before the switch to the IO dispatcher; only the stop call runs there.
    val downloadManager = downloadManagerUseCases.manageDownloads
    withContext(Dispatchers.IO) {
        downloadManager.stopDownload(downloadId)
    }
}
