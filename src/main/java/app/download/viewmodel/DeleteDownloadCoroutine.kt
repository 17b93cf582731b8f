/*
 * Deletes one download through the repository, then calls loadDownloads once the delete returns.
 */
package app.download.viewmodel

import com.valnodex.data.local.models.DownloadList
import app.download.viewmodel.DownloadsViewModel as DownloadViewModel

suspend fun DownloadViewModel.deleteDownload(download: DownloadList) {
    downloadRepository.deleteDownload(download)
    loadDownloads()
}
