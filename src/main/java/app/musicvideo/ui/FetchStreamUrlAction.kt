/*
 * Fetches a video's stream url and turns the outcome into view-model state for the fragment's
 * state collector to act on. On success the url is written onto the entity, and the entity is
 * published as itemToStream. On failure the error type chooses the message and the flags. Every
 * branch changes the state only through uiState.update.
 */
package app.musicvideo.ui

import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError
import app.util.Failure
import app.util.Success
import java.net.HttpURLConnection

class FetchStreamUrlAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
) {
    /**
     * Runs inside viewModel.apply, so videoUseCases and uiState below are the view model's
     * members.
     */
    suspend fun run() {
        viewModel.apply {
            when (val urlRes = videoUseCases.fetchStreamUrl.fetch(entity.videoId)) {
                is Success -> {
                    // The entity object itself gets the url, so the same object carries it as
                    // itemToStream into the stream intent.
                    entity.streamUrl = urlRes.data
                    uiState.update { state ->
                        state.copy(itemToStream = entity)
                    }
                }
                is Failure -> {
                    when (val error = urlRes.error) {
                        is GeneralError.ApiError -> {
                            // errorId 403 (a paid video) only opens the purchase prompt; any
                            // other API error sets the failure flag, with a message by the HTTP code,
                            // for example 404 gives video_not_found and anything else failed_to_load.
                            uiState.update { state ->
                                state.copy(
                                    failedToGetUrlToStream = error.errorId != 403,
                                    showPurchase = error.errorId == 403,
                                    messageId = if (error.errorId == 403) null else if (error.code == HttpURLConnection.HTTP_NOT_FOUND) R.string.video_not_found else R.string.failed_to_load,
                                )
                            }
                        }
                        is GeneralError.NetworkError -> {
                            // Sets both the message and the flag, so the state collector shows
                            // this message and then its own stream-failure text before clearing
                            // the flag.
                            uiState.update { state ->
                                state.copy(
                                    messageId = R.string.check_network_connection,
                                    failedToGetUrlToStream = true,
                                )
                            }
                        }
                        is GeneralError.UnknownError -> {
                            uiState.update { state ->
                                state.copy(
                                    messageId = R.string.failed_to_load,
                                    failedToGetUrlToStream = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
