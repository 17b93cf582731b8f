/*
 * Downloads the given songs through the view model's song use cases and turns each reported
 * failure into a player event on that view model. Emissions without an error produce no event.
 */
package app.mainactivity

import app.playback.events.PlayerAction
import app.playlist.detail.fetchSongUrlAndDownload
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import net.ellazo.GeneralError

class DownloadSongsLambda(
    private val viewModel: MainViewModel,
    private val songs: List<Song>
) {
    suspend operator fun invoke() {
        // The download starts at index 0 of songs. Because collect suspends until the flow
        // completes, invoke returns only after the whole download sequence ends. The second value
        // of each pair is ignored.
        viewModel.songUseCases.fetchSongUrlAndDownload(songs, 0).collect { (error, _) ->
            error?.let { error ->
                when (error) {
                    is GeneralError.ApiError -> {
                        // An errorId of 403 resets the player instead of forwarding the error. Any
                        // other id is passed on with the error's own message.
                        if (error.errorId == 403) {
                            viewModel.fireEvent(PlayerAction.OnReset())
                        } else {
                            viewModel.fireEvent(
                                PlayerAction.OnSetItemRef(
                                    error.message,
                                    error.errorId,
                                )
                            )
                        }
                    }

                    is GeneralError.NetworkError ->
                        viewModel.fireEvent(
                            PlayerAction.OnSetItemRef(
                                2, R.string.check_network_connection, null
                            )
                        )

                    is GeneralError.UnknownError ->
                        viewModel.fireEvent(
                            PlayerAction.OnSetItemRef(
                                2, R.string.song_download_failed, null
                            )
                        )
                }
            }
        }
    }
}
