/*
 * Asks the lyric DAO whether lyrics are stored for the given song ID.
 */
package app.repository

class IsLyricExistCoroutine(
    private val repository: SongRepository,
    private val songId: String
) {
    suspend fun execute() = repository.lyricDao.isLyricExists(songId)
}
