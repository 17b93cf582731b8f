/*
 * Cancels a video download: deletes its stored record, then cancels the downloader's request.
 */
package app.search2

internal suspend fun SearchObsaLinComponent.stopDownloadClick(videoId: String) {
        val download = viewModel.downloadRepository.getDownload(videoId) ?: return
        viewModel.downloadRepository.deleteDownload(download)
        downloader.cancel(download.requestId)
    }
