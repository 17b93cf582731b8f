/*
 * Returns every stored download info record that the DAO reports as not in the collection.
 */
package app.repository

import com.valnodex.data.local.models.song.SongDownloadInfo

internal suspend fun notInCollectionDownloadsCoroutine(repository: DownloadRepository): List<SongDownloadInfo> {
    return repository.songDownloadInfoDao.getAllDownloadsNotInCollection()
}
