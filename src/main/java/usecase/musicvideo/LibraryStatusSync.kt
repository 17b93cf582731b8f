/*
 * Marks each music video with its download and library state, one video at a time. The entities
 * are changed in place and returned in a new list in the same order.
 */
package usecase.musicvideo

import app.repository.DownloadRepository
import app.repository.DownloadedVideoLoader
import app.repository.isMusicVideoExistInLibrary
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryStatusSync(
    private val database: DownloadRepository
) {

    suspend fun syncLibraryStatus(videos: List<MusicVideoEntity>): List<MusicVideoEntity> {
        return videos.toMutableList().apply {
            forEachIndexed { index, musicVideo ->
                // Check download status
                val downloadedVideo = withContext(Dispatchers.IO) {
                    // A null result leaves isDownloaded, download_at and videoPath untouched.
                    DownloadedVideoLoader(database, musicVideo.videoId).load()
                }
                downloadedVideo?.let {
                    if (!database.queryDownloadState(it.videoId)) {
                        musicVideo.isDownloaded = true
                        musicVideo.download_at = it.download_at
                    }
                    musicVideo.videoPath = it.path
                }

                // Check library status
                musicVideo.isInLibrary = withContext(Dispatchers.IO) {
                    database.isMusicVideoExistInLibrary(musicVideo.videoId)
                }
                // The slot already holds this same object.
                this[index] = musicVideo
            }
        }
    }
}
