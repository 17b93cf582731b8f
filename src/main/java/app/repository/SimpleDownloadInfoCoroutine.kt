/*
 * Reads download info for the given song ids from the local store.
 */
package app.repository

suspend fun DownloadRepository.getSimpleDownloadInfo(songIds: List<String>) =
    songDownloadInfoDao.getSimpleDownloadInfo(songIds)
