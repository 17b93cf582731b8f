/*
 * Deletes a user playlist on the server and, when the server confirms it, also deletes its cached
 * detail.
 */
package app.playlist.detail

import app.util.Failure
import app.util.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.repository.DeleteUserPlaylistContinuation

internal suspend fun PlayListDetailViewModel.deletePlaylist(playlistId: String) {
    when (val response = withContext(Dispatchers.IO) {
        DeleteUserPlaylistContinuation(
            repository = playlistRepository,
            playlistId = playlistId
        ).invoke()
    }) {
        is Failure -> return

        is Success -> {
            // A failure returns without any state change. On success the cache is cleared only for
            // a true reply, but the deleted flag is set on any success.
            if (response.value == true) playlistRepository.deleteCachedPlaylistDetail(playlistId)
            mutableUiState.update { it.with(isPlaylistDeleted = true) }
        }
    }
}
