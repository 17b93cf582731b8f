/*
 * Asks the cache DAO whether the stored playlist id is cached.
 */
package app.repository

class PlaylistCachedCheck(
    private val repository: PlaylistRepository,
    private val playlistId: String
) {
    suspend operator fun invoke(): Boolean {
        return repository.cacheDao.isPlaylistCached(playlistId)
    }
}
