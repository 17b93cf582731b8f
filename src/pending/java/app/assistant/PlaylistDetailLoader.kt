package app.assistant

import app.util.unwrap
import com.valnodex.data.local.models.playlist.Playlist

internal class PlaylistDetailLoader(
    private val repository: MediaAssistant,
    private val playlist: Playlist,
) {
    /**
     * Fetches by playlistId and returns the unwrapped result.
     */
    suspend fun load() = repository.playlistRepository.fetchPlaylistDetail(playlist.playlistId).unwrap()
}
