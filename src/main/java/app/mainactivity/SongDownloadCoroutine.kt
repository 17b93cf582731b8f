/*
 * Collects the song fetch-and-download flow and turns only errors into player events; emissions
 * with a null first component produce nothing. API errors are handled by their error id, and
 * network and unknown errors send a fixed string resource.
 */
package app.mainactivity

import app.playback.events.PlayerAction
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import net.ellazo.GeneralError

internal suspend fun MainViewModel.downloadTheSong(song: Song) {
    songUseCases.fetchAndDownloadSong(song).collect { (error) ->
        if (error != null) {
            when (error) {
                is GeneralError.ApiError -> {
                    val e = error.errorId
                    // Error id 403 resets the player. Any other id sends the server message
                    // together with the id.
                    when (error.errorId) {
                        403 ->
                            emitEvent(PlayerAction.OnReset())

                        else ->
                            emitEvent(PlayerAction.OnSetItemRef(error.message, e))
                    }
                }

                is GeneralError.NetworkError -> {
                    // Network and unknown errors use the same event shape, differing only in the
                    // string resource.
                    emitEvent(PlayerAction.OnSetItemRef(2, R.string.check_network_connection, null))
                }

                is GeneralError.UnknownError -> {
                    emitEvent(PlayerAction.OnSetItemRef(2, R.string.song_download_failed, null))
                }
            }
        }

    }
}
