/*
 * Loads a playlist by id, sets its updatedAt string and saves it back, returning null without
 * writing when no playlist has that id.
 */
package app.repository

class UpdatePlaylistUpdatedAtCoroutine(
    private val repository: PlaylistRepository,
    private val playlistId: String,
    private val updatedAt: String
) {
    suspend operator fun invoke(): Unit? {
        val playlist = repository.playlistDao.getPlaylist(playlistId) ?: return null
        playlist.updatedAt = updatedAt
        repository.playlistDao.updatePlaylist(playlist)
        return Unit
    }
}
