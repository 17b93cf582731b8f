/*
 * Reads the downloaded music videos in simple form from musicVideoDao.
 */
package app.repository

class DownloadedVideosQuery(private val repository: DownloadRepository) {
    suspend fun query(): Any {
        return repository.musicVideoDao.getSimpleDownloadedVideos()
    }
}
