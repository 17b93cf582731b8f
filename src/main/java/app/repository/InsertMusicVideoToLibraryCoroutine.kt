/*
 * Toggles the video in the library through fileHelper, inserts the entity through musicVideoDao,
 * then tells the repository that the entity was updated.
 */
package app.repository

import com.valnodex.data.local.models.music_video.MusicVideoEntity

class InsertMusicVideoToLibraryCoroutine(
    private val repository: DownloadRepository,
    private val entity: MusicVideoEntity
) {
    suspend operator fun invoke() {
        repository.fileHelper.toggleVideoInLibrary(entity.videoId)
        repository.musicVideoDao.insertMusicVideo(entity)
        repository.notifyVideoEntityUpdated(entity)
    }
}
