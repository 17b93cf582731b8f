/*
 * Handles a failed download by recording the failure for the task id on the IO dispatcher, then
 * dispatching an ErrorNotifier with the task, error and exception.
 */
package app.mainactivity

import app.repository.onDownloadFail
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.onErrorCoroutine(
    task: Download,
    error: Error,
    exception: Throwable
) {
    withContext(Dispatchers.IO) {
        onDownloadFail(downloadRepository, task.id)
    }
    dispatchDownloads(ErrorNotifier(task, error, exception))
}
