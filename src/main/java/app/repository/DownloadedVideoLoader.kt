/*
 * Loads the simple record of one downloaded video, by id, from the music video DAO.
 */
package app.repository

class DownloadedVideoLoader(
    private val repository: DownloadRepository,
    private val videoId: String,
) {
    suspend fun load() = repository.musicVideoDao.getSimpleDownloadedVideo(videoId)
}
