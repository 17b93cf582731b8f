/*
 * Handles a finished download. Audio tracks take the song completion path with an event observer,
 * and other tracks take the video path. Both paths run on the IO dispatcher.
 */
package app.mainactivity

import app.repository.onSongDownloadCompleted
import app.repository.onVideoDownloadCompleteCoroutine as onVideoDownloadCompleted
import com.tonyodev.fetch2.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.onCompleted(item: Download) {
    if (item.request.trackType.isAudio(true)) {
        withContext(Dispatchers.IO) {
            downloadRepository.onSongDownloadCompleted(
                downloadId = item.id,
                downloadObserver = EventPairHandler(this@onCompleted)::invoke,
            )
        }
    } else {
        withContext(Dispatchers.IO) {
            downloadRepository.onVideoDownloadCompleted(downloadId = item.id)
        }
    }
    // Runs only after the repository call returns, so listeners get the event once the completion
    // has been processed.
    dispatchDownloads(DownloadEvent(item))
}
