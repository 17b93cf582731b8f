package app.download.viewmodel

import app.common.AuthStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadViewModel.loadDownloadList() {
    val downloadList = withContext(Dispatchers.IO) {
        downloadRepository.getAllDownloads()
    }
    // postValue works from any thread, whichever dispatcher the caller resumed on after
    // withContext.
    downloads.postValue(AuthStateHolder(downloadList))
}
