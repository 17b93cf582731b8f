/*
 * Removes one song from the liked-songs table by its id.
 */
package app.repository

class DeleteLikedSongContinuation(private val repository: SongRepository, private val songId: String) {
    suspend fun execute() {
        repository.likedSongsDao.deleteLikedSong(songId)
    }
}
