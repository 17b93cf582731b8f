/*
 * Clears a stored playlist's shouldUpdate flag. It returns null when no playlist matches and Unit
 * otherwise.
 */
package app.repository

suspend fun PlaylistRepository.UpdatePlaylistShouldUpdateCoroutine(playlistId: String): Unit? {
    val playlist = playlistDao.getPlaylist(playlistId) ?: return null
    playlist.shouldUpdate = false
    playlistDao.updatePlaylist(playlist)
    return Unit
}
