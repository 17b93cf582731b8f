/*
 * Stops one song's download, with the use case called on the IO dispatcher.
 */
package app.mylibrary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun stopDownloadJob(viewModel: MyLibraryViewModel, songId:String){
    val stopDownload = viewModel.downloadManagerUseCases.manageDownloads
    withContext(Dispatchers.IO) {
        stopDownload.stopDownload(songId)
    }
}
