/*
 * Creates a user playlist. A local name check comes first, then a loading state is shown, then the
 * remote create request runs on IO, and the returned playlist is stored locally on success.
 * Outcomes reach the UI as UserPlaylistState values emitted on uiEventsFlow. Each value carries
 * either a string resource id or the server's own message text.
 */
package app.mainactivity

import app.library.playlist.UserPlaylistState
import com.valnodex.R
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError
import app.util.Failure
import app.util.Success

suspend fun MainViewModel.createUserPlaylist(playlistName: String) {
    val existingPlaylistNum = appDatabase.playlistDao().countPlaylistWithName(playlistName)
    // A count of 1 or more means the name is already used, so the call ends here with an error
    // message, no loading state and no network request.
    if (existingPlaylistNum > 0) {
        uiEventsFlow.emit(
            value = UserPlaylistState(
                isLoading = false,
                messageId = R.string.playlist_exist_with_this_title,
            )
        )
        return
    }

    // Emitted before the request so the UI can show progress while the IO call is pending.
    uiEventsFlow.emit(value = UserPlaylistState(isLoading = true, messageId = null, message = null))

    val request = CreatePlaylistRequest(name = playlistName, trackIds = emptyList())
    when (
        val result = withContext(Dispatchers.IO) {
            playlistRepository.createPlaylist(request)
        }
    ) {
        is Success -> {
            // Saves the server's playlist in the same DAO that the name check queries.
            appDatabase.playlistDao().insertPlaylist(result.data)
            uiEventsFlow.emit(
                value = UserPlaylistState(
                    isLoading = false,
                    messageId = R.string.playlist_created,
                )
            )
        }
        is Failure -> {
            when (val error = result.error) {
                GeneralError.NetworkError -> {
                    uiEventsFlow.emit(
                        value = UserPlaylistState(
                            isLoading = false,
                            messageId = R.string.check_network_connection,
                        )
                    )
                }
                is GeneralError.ApiError -> {
                    // API errors show the server's message text instead of a resource id.
                    uiEventsFlow.emit(
                        value = UserPlaylistState(
                            isLoading = false,
                            message = error.message,
                        )
                    )
                }
                is GeneralError.UnknownError -> {
                    uiEventsFlow.emit(
                        value = UserPlaylistState(
                            isLoading = false,
                            messageId = R.string.failed_to_load,
                        )
                    )
                }
            }
        }
    }
}
