package app.repository

/** Stores a paused download's progress and byte counts in its row (OnDownloadPausedContinuation). */
suspend fun onDownloadPaused(dataSource: DownloadRepository, songId: Int, progress: Int, fileSize: Long, downloadedBytes: Long) =
    OnDownloadPausedContinuation(dataSource, songId, progress, fileSize, downloadedBytes).execute()
