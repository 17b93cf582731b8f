/*
 * Removes one video download found by its request id. It deletes the stored video record, the file
 * on disk and the download entry. Then it invokes the completion callback and posts the item id to
 * each video listener on the main handler. The downloads-changed notification runs even when no
 * download matches the id.
 */
package app.repository

import java.io.File

class DeleteVideoDownloadRequest(
    private val repository: DownloadRepository,
    private val downloadId: Int
) {

    suspend fun execute() {
        val download = repository.getDownloadWithRequestId(downloadId)
        if (download != null) {
            val itemId = download.itemId
            repository.musicVideoDao.deleteDownloadedVideo(itemId)
            val path = download.path
            // A failure to delete the file is only logged, so the database cleanup below still
            // runs.
            try {
                val file = File(path)
                if (file.exists()) file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            repository.deleteDownload(download)
            repository.completionCallback?.invoke()
            // The map is locked while its entries are walked. Null listeners are removed and live
            // ones get a runnable posted.
            synchronized(repository.videoListeners) {
                for (id in repository.videoListeners.keys) {
                    val listener = repository.videoListeners[id]
                    if (listener != null) repository.mainHandler.post(
                        CallbackStringRunnable(
                            itemId,
                            listener
                        )
                    ) else repository.videoListeners.remove(
                        id
                    )
                }
            }
        }
        repository.notifyDownloadsChanged()
    }
}
