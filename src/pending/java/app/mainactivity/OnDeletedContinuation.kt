/*
 * Handles a removed download in the same way as the completion handler. Audio tracks go to the
 * song deletion path with an event relay, and other tracks go to the video path on IO. A
 * DownloadRemovedEvent is dispatched once that work returns.
 */
package app.mainactivity

import com.valnodex.data.local.dao.DownloadRemovedEvent
import di.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.onDeleted(item: DownloadTask) {
    if (item.request.trackType.isAudio(false)) {
        withContext(Dispatchers.IO) {
            downloadRepository.onSongDownloadDeleted(
                downloadId = item.id,
                downloadObserver = EventPairRelay(this@onDeleted),
            )
        }
    } else {
        withContext(Dispatchers.IO) {
            downloadRepository.onVideoDownloadDeleted(downloadId = item.id)
        }
    }
    dispatchDownloads(DownloadRemovedEvent(item))
}
