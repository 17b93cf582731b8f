package app.artist

import app.repository.DownloadRepository
import com.valnodex.data.local.models.music_video.MusicVideoEntity

/**
 * Takes a video out of the library (DeleteVideoFromLibraryAction's call): the server's library
 * flag, then the stored row, as the search's deleteVideoFromLibrary does.
 */
suspend fun DownloadRepository.deleteMusicVideo(video: MusicVideoEntity) {
    // The server flag is toggled first. If that call throws, the stored row is kept.
    fileHelper.toggleVideoInLibrary(video.videoId)
    musicVideoDao.deleteMusicVideo(video)
}
