/*
 * Clears the whole download list table, then signals that the downloads changed.
 */
package app.repository

class DeleteDownloadsContinuation(private val repository: DownloadRepository) {
    suspend fun execute() {
        repository.downloadListDao.clearTable()
        repository.notifyDownloadsChanged()
    }
}
