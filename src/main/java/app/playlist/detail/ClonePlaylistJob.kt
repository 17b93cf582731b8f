/*
 * Asks the server to clone the current playlist and shows a loading state while the call runs on
 * the IO dispatcher.
 */
package app.playlist.detail

import com.valnodex.R
import com.valnodex.data.remote.requests.SingleIDRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.util.Failure
import app.util.Success
import net.ellazo.GeneralError
import app.repository.ClonePlaylistCoroutine

internal suspend fun PlayListDetailViewModel.clonePlaylist() {
    // Set before the request so the screen shows progress while the call is pending.
    mutableUiState.update { it.copy(isLoading = true) }
    val idRequest = SingleIDRequest(playlistId)
    // On success a fixed confirmation string is shown. An API error shows the server's own text,
    // while a network error or any other error maps to a string resource. Every branch clears
    // isLoading.
    when (val response = withContext(Dispatchers.IO) {
        ClonePlaylistCoroutine(
            repository = playlistRepository,
            request = idRequest
        ).invoke()
    }) {
        is Success -> mutableUiState.update {
            // The cloned playlist in the reply is not read.
            it.copy(isLoading = false, messageId = R.string.playlist_cloned_successfully)
        }
        is Failure -> when (val error = response.error) {
            is GeneralError.ApiError -> mutableUiState.update { it.copy(isLoading = false, message = error.message) }
            is GeneralError.NetworkError -> mutableUiState.update {
                it.copy(isLoading = false, messageId = R.string.check_network_connection)
            }
            else -> mutableUiState.update { it.copy(isLoading = false, messageId = R.string.failed_to_load) }
        }
    }
}
