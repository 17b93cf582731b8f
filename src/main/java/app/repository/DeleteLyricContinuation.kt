/*
 * Deletes the stored lyric of one song by its id.
 */
package app.repository

class DeleteLyricContinuation(private val repository: SongRepository, private val songId: String) {
    suspend fun execute() {
        repository.lyricDao.deleteSongLyric(songId)
    }
}
