/*
 * Loads the owned playlists from the playlist table.
 */
package app.repository

class OwnedPlaylistsContinuation(private val repository: PlaylistRepository) {
    suspend fun execute() = repository.playlistDao.getOwnedPlaylists()
}
