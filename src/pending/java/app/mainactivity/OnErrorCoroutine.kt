package app.mainactivity

import com.valnodex.ui.views.activity_main.MainViewModel
import di.a_2
import di.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.onErrorCoroutine(
    task: a_2,
    error: c_2,
    exception: Throwable
) {
    // Records the failure on the IO dispatcher before listeners are notified.
    withContext(Dispatchers.IO) {
        onDownloadFail(downloadRepository, task.id)
    }
    dispatchDownloads(ErrorNotifier(task, error, exception))
}
