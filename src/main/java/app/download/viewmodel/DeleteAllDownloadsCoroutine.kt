/*
 * Runs the repository's delete-all call on the IO dispatcher, keeping that work off the caller's
 * thread.
 */
package app.download.viewmodel

import kotlinx.coroutines.Dispatchers
import app.download.viewmodel.DownloadsViewModel as DownloadViewModel
import kotlinx.coroutines.withContext

suspend fun DownloadViewModel.deleteAllDownloads() {
    withContext(Dispatchers.IO) {
        downloadRepository.deleteAllDownloads()
    }
}
