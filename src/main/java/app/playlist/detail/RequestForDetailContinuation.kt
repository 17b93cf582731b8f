/*
 * Fetches the playlist detail, optionally syncs it, sorts its songs and publishes it into the UI
 * state. Each failure type becomes an error message in the state. The fetch runs on the IO
 * dispatcher, and the optional songs list is passed through to the repository. On failure
 * isLoading is not changed, so clearing it is left to whoever reads these errors.
 */
package app.playlist.detail

import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

class RequestForDetailContinuation(
    private val viewModel: PlaylistDetailViewModel,
    private val playlistId: String,
    private val songs: ArrayList<Song>?
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.let { uiStateFlow ->
            when (val result = withContext(Dispatchers.IO) {
                viewModel.playlistRepository.getPlaylistDetail(playlistId, songs)
            }) {
                is Success -> {
                    val detail = result.value
                    // Syncing runs before sorting and publishing, and only when shouldFetchRemote
                    // is set.
                    if (viewModel.shouldFetchRemote) {
                        viewModel.syncPlaylist(detail)
                    }
                    // Songs are sorted in place by the view model's current sort type and order,
                    // so the UI never sees the unsorted list.
                    PlaylistDetailViewModel.sortSongs(
                        viewModel.sortType,
                        viewModel.sortOrder,
                        detail.songsList
                    )
                    uiStateFlow.update {
                        // This side effect sits inside the update lambda, which may run more than
                        // once when updates contend. Setting the same value again has no further
                        // effect.
                        viewModel.shouldLoadOnStart = true
                        it.copy(isLoading = false, detail = detail)
                    }
                }

                is Failure -> when (result.error) {
                    is GeneralError.NetworkError -> uiStateFlow.update {
                        it.copy(
                            localError = R.string.check_network_connection,
                            canLoadLocalData = songs?.isEmpty() == true
                        )
                    }

                    is GeneralError.ApiError -> uiStateFlow.update {
                        it.copy(
                            error = result.error.message,
                            canLoadLocalData = songs?.isEmpty() == true
                        )
                    }

                    is GeneralError.UnknownError -> uiStateFlow.update {
                        it.copy(
                            localError = R.string.failed_to_load,
                            canLoadLocalData = songs?.isEmpty() == true
                        )
                    }
                }
            }
        }
    }
}
