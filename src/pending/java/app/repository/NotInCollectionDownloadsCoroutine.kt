package app.repository

internal suspend fun notInCollectionDownloadsCoroutine(repository: DownloadRepository): List<SongDownloadInfo> {
    // Reads only downloads not in the collection, straight from the DAO.
    return repository.songDownloadInfoDao.getAllDownloadsNotInCollection()
}
