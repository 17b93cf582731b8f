/*
 * Copies a music video's fields into a DownloadedVideos row and inserts it through the download
 * repository's video DAO.
 */
package app.repository

import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity

suspend fun InsertDownloadedVideoLambda(
    video: MusicVideoEntity,
    repository: DownloadRepository
) {
    val item = with(video) {
        // videoPath!! throws if the video has no path, so no row is inserted.
        DownloadedVideos(
            videoId,
            videoPath!!,
            "",
            artistId,
            artistName,
            artists,
            duration,
            explicit,
            photo,
            releaseDate,
            title,
            type,
            true
        )
    }
    repository.musicVideoDao.insertDownloadedVideo(item)
}
