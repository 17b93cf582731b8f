/*
 * Decides whether the user's albums must be synced again by comparing a remote update timestamp,
 * fetched on the IO dispatcher, with the stored one; every path that skips the sync ends by
 * refreshing the empty state.
 */
package app.albums

import app.repository.AlbumUpdatedAtCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CheckUpdatedAlbumsJob(
    viewModel: UserAlbumsViewModel,
) {
    if (viewModel.isFirstLoad) {
        viewModel.uiState.update { it.copy(isLoading = true) }
        // Clearing the flag means later runs skip the loading indicator.
        viewModel.isFirstLoad = false
    }

    val currentCount = viewModel.appDatabase.albumDao().getUserAlbumsCount()

    if (!viewModel.networkHelper.isConnected()) {
        viewModel.updateEmptyState()
        return
    }

    val storedUpdatedAt = viewModel.appPreference.prefs
        .getString("user_album_updated_at", "")

    val result = withContext(
        context = Dispatchers.IO,
        block = { AlbumUpdatedAtCheck(
            viewModel.albumRepository
        )() }
    )

    if (result != null) {
        // Sync again only when the remote timestamp changed or nothing is stored locally
        if (storedUpdatedAt == result && currentCount != 0) {
            viewModel.updateEmptyState()
        } else {
            viewModel.syncUserAlbums(result)
        }
    } else {
        // A null timestamp skips syncing, even when no albums are stored locally.
        viewModel.updateEmptyState()
    }
}
