/*
 * Asks the download DAO whether a download exists for the given itemId.
 */
package app.repository

internal suspend fun DownloadRepository.checkIsDownloadExist(itemId: String) = downloadListDao.isDownloadExist(itemId)
