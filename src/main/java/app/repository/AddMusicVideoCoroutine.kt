/*
 * Stores one music video: inserts the entity through the music video DAO, then passes the same
 * entity to saveVideoEntity.
 */
package app.repository

import com.valnodex.data.local.models.music_video.MusicVideoEntity

class AddMusicVideoCoroutine(
    private val downloadRepository: DownloadRepository,
    private val entity: MusicVideoEntity
) {
    suspend fun run() {
        downloadRepository.musicVideoDao.insertMusicVideo(entity)
        downloadRepository.saveVideoEntity(entity)
    }
}
