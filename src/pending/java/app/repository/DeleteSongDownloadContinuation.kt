/*
 * Deletes the download found by request id: clears its state, removes the file and record, runs
 * the repository's completion callback, calls onComplete on the main thread, then notifies
 * listeners of the change.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun DownloadRepository.onDeleteSongDownload(downloadId: Int, onComplete: (itemId: String, url: String) -> Unit) {
    val downloadList = getDownloadWithRequestId(downloadId)
    // An unknown id still sends the change notification.
    if (downloadList == null) {
        notifyDownloadsChanged()
        return
    }

    val itemId = downloadList.itemId
    clearDownloadState(itemId)

    try {
        val file = File(downloadList.path)
        if (file.exists()) {
            file.delete()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    deleteDownload(downloadList)
    completionCallback?.invoke()
    withContext(Dispatchers.Main) { onComplete(downloadList.itemId, downloadList.url) }
    notifyDownloadsChanged()
}
