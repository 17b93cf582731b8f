/*
 * Removes one downloaded music video's record by its video id.
 */
package app.repository

class DeleteDownloadedVideoContinuation(private val repository: DownloadRepository, private val videoId: String) {
    suspend fun execute() {
        repository.musicVideoDao.deleteDownloadedVideo(videoId)
    }
}
