/*
 * Loads the tracks to play for one artist, by id and name, through the view model's artist
 * repository and writes them into the view model's shared state. On success only artistPlaySongs
 * changes. On failure a message is set by error kind, and isLoading is left as it was.
 */
package app.artist

import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

class ArtistPlayItemsAction(
    private val viewModel: ArtistDetailViewModel,
    private val artistApiId: String,
    private val name: String
) {

    suspend fun execute() {
        val _uiState = viewModel._uiState
        val artistRepository = viewModel.artistRepository
        when(val result = artistRepository.getArtistPlayItems(artistApiId, name)) {
            is Success -> {
                // The result replaces any earlier artistPlaySongs as a whole rather than adding to
                // it.
                _uiState.update {
                    it.copy(artistPlaySongs = result.data)
                }
            }

            is Failure -> {
                when (result.error) {
                    is GeneralError.NetworkError -> _uiState.update {
                        it.copy(
                            messageId = R.string.check_network_connection
                        )
                    }
                    is GeneralError.ApiError -> _uiState.update {
                        it.copy(message = result.error.message)
                    }

                    is GeneralError.UnknownError -> _uiState.update {
                        it.copy(
                            messageId = R.string.failed_to_load
                        )
                    }
                }
            }
        }
    }
}
