/*
 * Collects the view model's sorted playlists while the fragment's lifecycle is at least STARTED
 * and puts each list into the user playlists adapter, but drops any emission that arrives while
 * the view model's isRefreshing flag is true.
 */
package app.library.playlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.flow.FlowCollector

class ObservePlaylistsCollector(private val fragment: LibraryPlayListFragment) {
    suspend fun collectPlaylists() {
        fragment.viewModel.playlists.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collect(PlaylistsCollector(fragment))
    }

    private class PlaylistsCollector(private val fragment: LibraryPlayListFragment) : FlowCollector<List<Playlist>> {
        override suspend fun emit(value: List<Playlist>) {
            if (!fragment.viewModel.isRefreshing) {
                // A non-empty list that arrives while the adapter is empty calls onRetry before
                // its items are set; in every other case the items are simply replaced, even by an
                // empty list.
                if (value.isNotEmpty() && fragment.userPlaylistsAdapter.itemCount == 0) {
                    fragment.onRetry()
                    fragment.userPlaylistsAdapter.setItems(value)
                } else {
                    fragment.userPlaylistsAdapter.setItems(value)
                }
            }
        }
    }
}
