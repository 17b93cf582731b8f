/*
 * Toggles the video's library file, deletes its row, then signals that its ID changed.
 */
package app.repository

import com.valnodex.data.local.models.music_video.MusicVideoEntity

suspend fun DownloadRepository.deleteMusicVideoFromLibrary(video: MusicVideoEntity) {
        fileHelper.toggleVideoInLibrary(video.videoId)
        musicVideoDao.deleteMusicVideo(video)
        notifyVideoIdChanged(video.videoId)
    }
