/*
 * Saves one song download info record through the download repository's DAO when run is called.
 */
package app.repository

import com.valnodex.data.local.models.song.SongDownloadInfo

class InsertSongDownloadInfoCoroutine(
    private val repository: DownloadRepository,
    private val downloadInfo: SongDownloadInfo
) {
    suspend fun run() {
        repository.songDownloadInfoDao.insertDownloadInfo(downloadInfo)
    }
}
