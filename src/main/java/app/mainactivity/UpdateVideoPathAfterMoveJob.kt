package app.mainactivity

/** Stores the moved video's new path and file name, then tells the video's listeners. */
internal suspend fun MainViewModel.updateVideoPathAfterMove(videoId: String, path: String, fileName: String) {
    // The row is written before listeners are told, so a listener that reads the video back gets
    // the new path.
    downloadRepository.musicVideoDao.updatePath(videoId, path, fileName)
    downloadRepository.notifyVideoPathChanged(videoId, path)
}
