/*
 * Removes a stored download by its id, runs the deletion on the IO dispatcher and ignores the
 * result.
 */
package app.playlist.detail

import ce.DeleteDownloadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayListDetailViewModel.deleteDownload(downloadId: String) {
    withContext(Dispatchers.IO) {
        DeleteDownloadJob(
            repository = downloadManagerUseCases.downloadStore,
            downloadId = downloadId
        ).invoke()
    }
}
