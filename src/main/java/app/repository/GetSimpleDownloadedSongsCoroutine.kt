/*
 * Reads the simple download list from the song download-info DAO.
 */
package app.repository

class GetSimpleDownloadedSongsCoroutine(private val repository: DownloadRepository) {
    suspend operator fun invoke(): Any? = repository.songDownloadInfoDao.getSimpleDownloads()
}
