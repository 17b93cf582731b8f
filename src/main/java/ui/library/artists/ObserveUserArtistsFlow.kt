/*
 * Collects the view model's artist list while the fragment is started and passes each list to the
 * adapter, ignoring emissions while isRefreshing is set.
 */
package ui.library.artists

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.data.local.models.artist.Artist
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LibraryArtistsFragment.observeUserArtists() {
    class UserArtistsCollector : FlowCollector<List<Artist>> {
        override suspend fun emit(value: List<Artist>) {
            if (viewModel.isRefreshing) return

            // The first non-empty list arriving at an empty adapter also calls showInitialState
            // before filling it.
            if (value.isNotEmpty() && userArtistsAdapter.itemCount == 0) {
                showInitialState()
                userArtistsAdapter.setArtists(value)
                return
            }

            userArtistsAdapter.setArtists(value)
        }
    }

    viewModel.userArtistsFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(UserArtistsCollector())
}
