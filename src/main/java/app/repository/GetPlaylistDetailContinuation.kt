/*
 * Reads one playlist's detail from the local cache by its id.
 */
package app.repository

class GetPlaylistDetailContinuation(private val repository: PlaylistRepository, private val playlistId: String) {
    suspend fun execute() = repository.cacheDao.getPlaylistDetail(playlistId)
}
