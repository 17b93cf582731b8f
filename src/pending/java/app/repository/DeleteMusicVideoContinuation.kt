/*
 * Removes a music video record and its downloaded copy by id on the IO dispatcher, then notifies
 * observers of that id.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadRepository.deleteMusicVideo(musicVideoId: String) =
    withContext(Dispatchers.IO) {
        musicVideoDao.deleteMusicVideo(musicVideoId)
        musicVideoDao.deleteDownloadedVideo(musicVideoId)
        notifyVideoIdChanged(musicVideoId)
    }
