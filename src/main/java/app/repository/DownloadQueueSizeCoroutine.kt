/*
 * Reads the current download queue size from the local download DAO.
 */
package app.repository

internal suspend fun downloadQueueSizeCoroutine(repository: DownloadRepository): Int {
    return repository.downloadListDao.getQueueSize()
}
