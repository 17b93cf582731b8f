/*
 * Asks the stream-URL use case for a video and turns the result into UI state. On success the URL
 * is written onto the entity, and that same entity becomes the item to stream. On failure the
 * error type decides the message resource and, for API errors, the server message and the purchase
 * flag.
 */
package app.library.obsalin

import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

internal class FetchStreamUrlContinuation(
    private val viewModel: LibraryObsaLinViewModel,
    private val musicVideo: MusicVideoEntity,
) {
    suspend fun run() {
        when (
            val response = viewModel.videoUseCases.fetchStreamUrl.fetch(musicVideo.videoId)
        ) {
            is Success -> {
                // The entity is mutated in place, so the object placed in itemToStream already
                // carries the new URL.
                musicVideo.streamUrl = response.value
                viewModel._uiState.update {
                    it.copy(
                        itemToStream = musicVideo,
                    )
                }
            }
            is Failure -> {
                when (val error = response.error) {
                    is GeneralError.ApiError -> {

                        // API errors carry the server's own message, which is shown alongside the
                        // generic failed_to_load resource.
                        val message = error.message
                        val status = error.errorId

                        viewModel._uiState.update {
                            // showPurchase is true only for errorId 403; for example 403 gives
                            // true and 404 gives false.
                            it.copy(
                                message = message,
                                failed = true,
                                showPurchase = status == 403,
                                messageId = R.string.failed_to_load,
                            )
                        }
                    }
                    is GeneralError.NetworkError ->
                        viewModel._uiState.update {
                            // The message field is not set here, so copy keeps whatever message
                            // the previous state held.
                            it.copy(
                                failed = true,
                                messageId = R.string.check_network_connection,
                            )
                        }
                    is GeneralError.UnknownError ->
                        viewModel._uiState.update {
                            it.copy(
                                failed = true,
                                messageId = R.string.failed_to_load,
                            )
                        }
                }
            }
        }
    }
}
