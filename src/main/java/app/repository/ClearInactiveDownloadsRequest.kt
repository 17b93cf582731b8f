/*
 * Clears inactive downloads through the download repository's list DAO.
 */
package app.repository

class ClearInactiveDownloadsRequest(
    private val repository: DownloadRepository,
) {
    suspend fun execute() {
        repository.downloadListDao.clearInActiveDownloads()
    }
}
