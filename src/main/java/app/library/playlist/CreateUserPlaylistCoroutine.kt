/*
 * Creates a named playlist on the server, copies it into the local database and reports the
 * outcome through stateFlow. A local title check runs first and returns before any network call if
 * that name is taken. Otherwise the request runs on the IO dispatcher, and a successful result is
 * inserted into the playlist table. Each failure kind maps to its own message, and isLoading is
 * cleared in every branch.
 */
package app.library.playlist

import com.valnodex.R
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import app.util.Failure
import app.util.Success
import app.repository.createPlaylist
import net.ellazo.GeneralError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun UserPlaylistsViewModel.createUserPlaylist(
    title: String
) {
    val playlist = appDatabase.playlistDao().countPlaylistWithName(title)
    // Any positive count counts as a duplicate, so a second playlist with the same title is never
    // requested.
    if (playlist > 0) {
        stateFlow.update {
            it.copy(
                isLoading = false,
                messageId = R.string.playlist_exist_with_this_title
            )
        }
        return
    }

    // A new playlist starts with an empty item list.
    val request = CreatePlaylistRequest(title, emptyList())
    val response = withContext(Dispatchers.IO) {
        playlistRepository.createPlaylist(request = request)
    }
    when (response) {
        is Success -> {
            appDatabase.playlistDao().insertPlaylist(response.data)
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    messageId = R.string.playlist_created
                )
            }
        }

        is Failure -> {
            when (val error = response.error) {
                is GeneralError.NetworkError -> {
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            messageId = R.string.check_network_connection,
                        )
                    }
                }

                is GeneralError.ApiError -> {
                    // API errors carry their own text, so it goes into message instead of a
                    // resource id.
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            message = error.message
                        )
                    }
                }

                else -> {
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            messageId = R.string.failed_to_load
                        )
                    }
                }
            }
        }
    }
}
