/*
 * Writes the given playlist to the local database through playlistDao.updatePlaylist.
 */
package app.repository

import com.valnodex.data.local.models.playlist.Playlist

class PlaylistUpdate(private val repository: PlaylistRepository, private val playlist: Playlist) {
    suspend fun update() {
        repository.playlistDao.updatePlaylist(playlist)
    }
}
