/*
 * Creates a user playlist named playlistTitle. A title already present in the local database is
 * rejected. Otherwise the remote repository creates the playlist on the IO dispatcher, and on
 * success the returned playlist is stored locally. Every outcome is reported only by updating the
 * view model's uiState, with a message resource id or, for API errors, the API's own message text.
 */
package app.playlist

import net.ellazo.GeneralError.ApiError
import net.ellazo.GeneralError.NetworkError
import net.ellazo.GeneralError.UnknownError
import app.util.Failure
import app.util.Success
import app.library.playlist.copy
import app.repository.createPlaylist
import com.valnodex.R
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CreateUserPlaylistTask(
    private val viewModel: MyPlaylistsViewModel,
    private val playlistTitle: String
) {

    suspend fun createUserPlaylist() {

        val appDatabase = viewModel.appDatabase
        val uiState = viewModel.uiState

        // A count above zero ends the task before any network call; for example, a count of 1
        // posts playlist_exist_with_this_title.
        val playlistExistWithTitle = appDatabase.playlistDao().countPlaylistWithName(playlistTitle)

        // playlist already exist, handle error
        if (playlistExistWithTitle > 0) {
            uiState.update {
                it.copy(messageId = R.string.playlist_exist_with_this_title)
            }
            return
        }

        // make playlist request
        val playlistRequest = CreatePlaylistRequest(
            title = playlistTitle, songIds = listOf()
        )

        // make call to api to create playlist
        val result = withContext(Dispatchers.IO) {
            viewModel.playlistRepository.createPlaylist(playlistRequest)
        }

        when (result) {
            is Success -> {
                // Saving result.value keeps the local row equal to the API's response rather than
                // to the request built above.
                appDatabase.playlistDao().insertPlaylist(result.value)
                uiState.update {
                    it.copy(messageId = R.string.playlist_created)
                }
            }
            is Failure -> when (val error = result.error) {
                is ApiError -> // error reported by the api
                    uiState.update { it.copy(message = error.message) }
                is NetworkError -> // no internet
                    uiState.update {
                        it.copy(messageId = R.string.check_network_connection)
                    }
                is UnknownError -> // other errors
                    uiState.update {
                        it.copy(messageId = R.string.failed_to_load)
                    }
            }
        }
    }

}
