/*
 * Decides whether the playlists view model must sync. While isInitialized is set, it first raises
 * the loading flag. With no connection, or when no remote timestamp comes back, it shows the empty
 * state. Only a remote timestamp that differs from the stored one triggers syncPlaylist.
 */
package app.playlist

import app.library.playlist.copy
import kotlinx.coroutines.flow.update

class CheckUpdatedAndLoadDataTask(private val viewModel: MyPlaylistsViewModel) {

    suspend fun checkUpdatedAndLoadData() {
        if (viewModel.isInitialized) {
            viewModel.uiState.update {
                it.copy(isLoading = true)
            }
            // Clearing the flag means only the first call raises the loading indicator.
            viewModel.isInitialized = false
        }

        // check network and collection update
        if (!viewModel.networkHelper.isConnected()) {
            viewModel.updateEmptyState()
            return
        } else {
            // check the update
            val localTime = viewModel.appPreference.prefs.getString(
                "user_playlist_updated_at", ""
            )!!
            val remoteTime = viewModel.playlistRepository.fetchPlaylistsUpdatedAt()

            // network error
            if (remoteTime == null) {
                viewModel.updateEmptyState()
            } else if (localTime != remoteTime) {
                viewModel.syncPlaylist(remoteTime)
            } else viewModel.updateEmptyState()
        }
    }
}
