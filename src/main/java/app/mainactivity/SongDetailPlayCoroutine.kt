package app.mainactivity

import app.repository.GetSongDetailCoroutine
import app.playback.events.PlayerAction
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError
import screentime.AnalyticsEvent

/**
 * Coroutine class that loads a song's details and hands the song to the player,
 * reporting load failures as events.
 */
class SongDetailPlayCoroutine(
    private val viewModel: MainViewModel,
    private val songId: String,
    private val playerState: AnalyticsEvent
) {

    suspend operator fun invoke() {
        val repository = viewModel.songRepository
        val result = withContext(Dispatchers.IO, GetSongDetailCoroutine(songId, repository))

        when (result) {
            is Success -> {
                // The play is attributed only once the song has loaded, so a failed load leaves the
                // current context as it is.
                viewModel.audioListeningTracker.setPendingContext(playerState)
                viewModel.emitEvent(PlayerAction.OnSetSong(result.data))
            }
            is Failure -> {
                when (val error = result.error) {
                    is GeneralError.ApiError -> {
                        // Server errors pass both their message and their error id along.
                        viewModel.emitEvent(PlayerAction.OnSetItemRef(error.message, error.errorId))
                    }
                    is GeneralError.NetworkError -> {
                        val resId = R.string.check_network_connection
                        // Network and unknown failures send only a string resource as the error
                        // id, with no message.
                        viewModel.emitEvent(PlayerAction.OnSetItemRef(2, resId, null))
                    }
                    is GeneralError.UnknownError -> {
                        val resId = R.string.failed_to_load
                        viewModel.emitEvent(PlayerAction.OnSetItemRef(2, resId, null))
                    }
                }
            }
        }
    }
}
