/*
 * Handles a paused download by saving its progress, total size and downloaded bytes under the task
 * id on the IO dispatcher, then dispatching a PausedNotifier once that save returns.
 */
package app.mainactivity

import app.repository.onDownloadPaused
import com.tonyodev.fetch2.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.onPausedCoroutine(task: Download) {
    withContext(Dispatchers.IO) {
        onDownloadPaused(
            dataSource = downloadRepository,
            songId = task.id,
            progress = task.progress,
            fileSize = task.total,
            downloadedBytes = task.downloaded
        )
    }
    dispatchDownloads(stateNotifier = PausedNotifier(task))
}
