package app.library.obsalin

internal suspend fun stopDownloadAction(viewModel: LibraryObsaLinViewModel, requestId: String) {
    // Unknown requestId does nothing.
    viewModel.downloadRepository.getDownload(requestId)?.let {
        val mediaId = it.itemId
        // File is removed by the download's itemId before its transfer is cancelled.
        viewModel.downloadRepository.deleteSongFile(mediaId)
        viewModel.fetch.cancel(it.requestId)
    }
}
