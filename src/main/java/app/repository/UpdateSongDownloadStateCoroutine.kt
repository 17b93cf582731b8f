package app.repository

class UpdateSongDownloadStateCoroutine(
    private val repository: DownloadRepository,
    private val songId: String
) {
    // Returns null when no download info exists for the song
    suspend operator fun invoke(): Unit? = repository.run {
        // Only the downloaded flag is cleared; the record is kept, and listeners are notified
        // after the update is stored.
        songDownloadInfoDao.getDownloadInfo(songId)?.let {
            it.isDownloaded = false
            songDownloadInfoDao.updateDownloadInfo(it)
            notifySongDownloadInfoChanged(it)
        }
    }
}
