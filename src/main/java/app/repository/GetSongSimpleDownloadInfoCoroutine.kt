/*
 * Looks up a song's simple download info in the local download-info DAO.
 */
package app.repository

class GetSongSimpleDownloadInfoCoroutine(
    private val repository: DownloadRepository,
    private val songId: String
) {
    suspend fun execute() = repository.songDownloadInfoDao.getSimpleDownloadInfo(songId)
}
