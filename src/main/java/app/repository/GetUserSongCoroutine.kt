/*
 * Loads one song by ID from the song repository's local DAO.
 */
package app.repository

class GetUserSongCoroutine(
    private val repository: SongRepository,
    private val songId: String
) {
    suspend fun execute() = repository.songDao.getSong(songId)
}
