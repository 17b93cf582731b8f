package app.search2

internal suspend fun SearchObsaLinComponent.stopDownloadClick(videoId: String) {
        // Does nothing when no download info exists for this video.
        val download = viewModel.downloadRepository.getInfo(videoId) ?: return
        viewModel.downloadRepository.delete(download.itemId)
        fetch.w(download.requestId)
    }
