package app.assistant

import app.repository.PlaylistDetailRequest
import app.util.Success
import com.valnodex.data.local.models.playlist.Playlist

internal class PlaylistDetailLoader(
    private val repository: MediaAssistant,
    private val playlist: Playlist,
) {
    /**
     * Fetches by playlistId and returns the unwrapped result.
     */
    suspend fun load() = (PlaylistDetailRequest(repository.playlistRepository, playlist.playlistId, null)() as? Success)?.data
}
