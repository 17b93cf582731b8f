/*
 * Removes a song's stored download info, looked up by song id, through the DAO.
 */
package app.repository

suspend fun DownloadRepository.deleteSongDownloadInfoCoroutine(songId: String) =
    songDownloadInfoDao.deleteDownloadInfo(songId)
