/*
 * Follows or unfollows one artist through the repository's followArtist call. It then brings the
 * view model's state, the local artist table and the repository's saved detail in line with the
 * returned follow state. The detail object in the state is changed in place, while followState is
 * set through a copy. The in-place change alone does not make a new state value.
 */
package app.artist

import app.util.Failure
import app.util.Success
import app.repository.followArtist
import com.valnodex.R
import com.valnodex.data.local.models.artist.Artist
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

class FollowOrUnfollowArtistAction(private val viewModel: ArtistDetailViewModel, private val artistApiId: String) {

    suspend fun execute() {
        val artistRepository = viewModel.artistRepository
        val _uiState = viewModel._uiState
        val uiState = viewModel.uiScope

        when(val result = artistRepository.followArtist(artistApiId)) {
            is Success -> {
                viewModel.let { viemodel->
                    val newFollowState = result.data
                    val details = viemodel._uiState.value.detail
                        if (details != null) {
                            details.isFollowing = newFollowState
                        }
                        _uiState.update {
                           it.copy(
                               followState = newFollowState
                           )

                    }
                    // Sync with local DB
                    if (newFollowState) {
                        val currentDetail = viewModel._uiState.value.detail
                        if (currentDetail != null) {
                            val model = Artist(
                                currentDetail.artistId, currentDetail.name, currentDetail.photo, currentDetail.thumbnail, currentDetail.isFollowing
                            )
                             viewModel.appDatabase.artistDao().insertArtist(model)
                        }
                    }

                    // Update provider
                    val updatedDetail = viewModel._uiState.value.detail
                    if (updatedDetail != null) {
                        // Runs for both follow and unfollow and saves the same object updated
                        // above.
                        artistRepository.saveArtistDetail(updatedDetail)
                    }

            }
            }

            is Failure -> {
                when(result.error) {
                    is GeneralError.ApiError -> _uiState.update {
                        // Copying followState from the current state keeps it unchanged, so a
                        // failed call only sets the message.
                        it.copy(message = result.error.message, followState = uiState.value.followState)
                    }
                    is GeneralError.NetworkError -> _uiState.update {
                        it.copy(messageId = R.string.check_network_connection, followState = uiState.value.followState) }
                    is GeneralError.UnknownError -> _uiState.update {
                        it.copy(messageId = R.string.failed_to_load, followState = uiState.value.followState) }
                }
            }
        }
    }
}
