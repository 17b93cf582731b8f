/*
 * Reads the download list straight from the repository's download DAO.
 */
package app.repository

class DownloadListFetch(
    private val repository: DownloadRepository
) {
    suspend operator fun invoke() = repository.downloadListDao.getDownloadList()
}
