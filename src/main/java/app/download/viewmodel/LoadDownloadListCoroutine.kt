/*
 * Fetches the download list on the IO dispatcher, then publishes it wrapped in AuthStateHolder
 * through _downloads.
 */
package app.download.viewmodel

import app.livedata.AuthStateHolder
import app.repository.DownloadListFetch
import app.download.viewmodel.DownloadsViewModel as DownloadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadViewModel.loadDownloadList() {
    val downloadList = withContext(Dispatchers.IO) {
        // Builds a new DownloadListFetch on each call and invokes it as a function.
        DownloadListFetch(downloadRepository)()
    }
    _downloads.postValue(AuthStateHolder(downloadList))
}
