/*
 * Writes the given song download info to the local database through songDownloadInfoDao.
 */
package app.repository

import com.valnodex.data.local.models.song.SongDownloadInfo

class SongDownloadInfoUpdate(private val repository: DownloadRepository, private val downloadInfo: SongDownloadInfo) {
    suspend fun update() {
        repository.songDownloadInfoDao.updateDownloadInfo(downloadInfo)
    }
}
