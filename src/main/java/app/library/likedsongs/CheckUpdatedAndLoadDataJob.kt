/*
 * Reloads liked songs only when the repository's update marker differs from the one saved in
 * preferences, first flagging loading and then storing the new marker.
 */
package app.library.likedsongs

import kotlinx.coroutines.flow.getAndUpdate
import androidx.core.content.edit
import app.repository.UserLikedSongsRequestAction

class CheckUpdatedAndLoadDataJob(
    private val viewModel: UserLikedSongsViewModel
) {
    suspend fun run() {
        val newUpdatedAt =
            viewModel.songRepository.fetchLikedSongsUpdatedAt()
                ?: return
        val lastUpdatedAt =
            viewModel.appPreference.prefs
                .getString("user_liked_songs_updated_at", "")!!

        if(lastUpdatedAt != newUpdatedAt) {
            viewModel.mutableUiState.getAndUpdate {
                it.copy(isLoading = true)
            }
            // The marker is saved before the request runs, so if the request throws, a later run
            // with the same marker still skips the reload.
            viewModel.appPreference.prefs.edit {
                putString("user_liked_songs_updated_at", newUpdatedAt)
            }
            UserLikedSongsRequestAction(viewModel.songRepository)()
        }
    }
}
