/*
 * Saves the currently loaded playlist detail through the repository on the IO dispatcher, and does
 * nothing when no detail is loaded.
 */
package app.playlist.detail

import app.repository.insertPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertPlaylistToDatabaseContinuation(
    private val viewModel: PlaylistDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.value.detail?.let { detail ->
            withContext(Dispatchers.IO) {
                viewModel.playlistRepository.insertPlaylist(detail)
            }
        }
    }
}
