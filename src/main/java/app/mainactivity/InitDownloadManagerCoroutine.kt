/*
 * Asks the fetch download manager for its downloads, and LiveListObserver receives the list.
 */
package app.mainactivity

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func

class InitDownloadManagerCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.fetch.getDownloads(LiveListObserver(viewModel) as Func<List<Download>>)
    }
}
