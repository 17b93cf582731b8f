/*
 * Sends a playlist's new song order to the repository on the IO dispatcher and acts on the result.
 * A failure becomes a UI message: the API's own text, or a string resource for network and other
 * errors. On success, the returned string becomes the new updated-at value. The detail in the UI
 * state takes the new order and the order-changed flag is cleared. The timestamp is then stored,
 * any cached copy is rebuilt, and the detail is saved.
 */
package app.playlist.detail

import app.repository.PlaylistRepository
import app.util.ApiResult
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError.ApiError
import net.ellazo.GeneralError
import net.ellazo.GeneralError.NetworkError
import app.repository.UpdatePlaylistUpdatedAtCoroutine
import app.repository.DeletePlaylistSongsLambda

internal suspend fun updatePlaylistSongsOrderCoroutine(
    songs: List<Song>,
    playlistId: String,
    viewModel: PlayListDetailViewModel
) {
    val repo: PlaylistRepository = viewModel.playlistRepository
    val state: MutableStateFlow<PlaylistDetailUiState> = viewModel.mutableUiState

    when (
        val response: ApiResult<String> =
            withContext(Dispatchers.IO) {
                repo.playlistOrderChange(
                    SongsInPlaylistRequest(
                        playlistId,
                        songs.map { it.songId }
                    )
                )
            }
    ) {
        is Failure -> when (val error = response.error) {
            is ApiError -> state.update { it.copy(message = error.message) }
            is NetworkError -> state.update { it.copy(messageId = R.string.check_network_connection) }
            is GeneralError -> state.update { it.copy(messageId = R.string.failed_to_load) }
        }

        is Success -> {
            val updatedAt: String = response.data
            // Saving an empty order removes both the cached and the stored playlist detail.
            if (songs.isEmpty()) {
                repo.deleteCachedPlaylistDetail(playlistId)
                repo.deletePlaylistDetailWithId(playlistId)
            }
            state.value.detail?.let { d ->
                d.songsList.clear()
                d.songsList.addAll(songs)
                state.update { it.copy(isSongOrderChanged = false) }
                withContext(Dispatchers.IO) {
                    UpdatePlaylistUpdatedAtCoroutine(
                        repo,
                        playlistId,
                        updatedAt
                    )()
                }
                // Only when a cached detail exists is it stored again with the new timestamp, its
                // old songs dropped and the cache rebuilt from the new order.
                repo.deletePlaylistFromCache(playlistId)
                    ?.let { existing: PlaylistDetail ->
                        existing.updatedAt = updatedAt
                        repo.insertPlaylistDetail(existing)
                        DeletePlaylistSongsLambda(repo, playlistId)
                        viewModel.savePlaylistCache(playlistId, songs)
                    }
            }
            // A detail must be in the UI state at this point, because the non-null assertion
            // throws when it is absent.
            repo.savePlaylistDetail(state.value.detail!!)
        }
    }
}
