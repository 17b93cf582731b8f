/*
 * Removes a music video from the library on the IO dispatcher. It first toggles the video's id
 * through the file helper, then deletes its entity through the DAO.
 */
package app.search

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.deleteVideoFromLibrary(video: MusicVideoEntity): Unit =
    withContext(Dispatchers.IO) {
        // As app/repository's DownloadRepository.deleteMusicVideoFromLibrary (still pending) does.
        downloadRepository.fileHelper.toggleVideoInLibrary(video.videoId)
        downloadRepository.musicVideoDao.deleteMusicVideo(video)
    }
