/*
 * Finishes a completed video download. It finds the download by its request id and marks the
 * matching video record as downloaded and in the library. It then optionally copies the file to
 * shared storage, saves the record and notifies listeners. The download-list entry is removed and
 * the completion callback is fired, while the downloads-changed notification runs even when no
 * download matches the id.
 */
package app.repository

import app.media2.MediaStoreHelper
import storage.StorageLocation

suspend fun DownloadRepository.onVideoDownloadCompleteCoroutine(downloadId: Int) {
    getDownloadWithRequestId(downloadId)?.let { download ->
        val videoId = download.itemId

        musicVideoDao.getDownloadedVideoInfoToUpdate(videoId)?.let { downloadedVideo ->
            downloadedVideo.isDownloaded = true
            downloadedVideo.isInLibrary = true
            downloadedVideo.download_at = System.currentTimeMillis()

            // Only external storage copies the file into the Movies collection, passing a callback
            // bound to this same video record.
            if (preferences.getStorageType() == StorageLocation.External) {
                MediaStoreHelper.copyToMovies(
                    contentResolver,
                    tempDir,
                    downloadedVideo.path,
                    downloadedVideo.title,
                    downloadedVideo.artists,
                    DownloadedVideoUpdater(downloadedVideo)::invoke
                )
            }

            // Runs after the copy step, so the saved record carries the flags and timestamp set
            // above.
            musicVideoDao.updateDownloadedVideo(downloadedVideo)
            // Notify live listeners on the main thread and drop the cleared ones
            synchronized(videoListeners) {
                videoListeners.keys.forEach { id ->
                    val listener = videoListeners[id]
                    if (listener != null) {
                        mainHandler.post {
                            listener.onDownloadedVideosLoaded(downloadedVideo)
                        }
                    } else {
                        videoListeners.remove(id)
                    }
                }
            }
        }

        // Deleted by the video's item id, not by the request id the method received.
        downloadListDao.deleteDownloadWithId(videoId)
        completionCallback?.invoke()
    }
    notifyDownloadsChanged()
}
