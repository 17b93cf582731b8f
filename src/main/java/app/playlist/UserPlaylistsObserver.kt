/*
 * Collects the view model's playlists flow while the fragment is at least STARTED and pushes each
 * list into the playlists adapter, hiding the empty view whenever a list has items.
 */
package app.playlist

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.flow.FlowCollector
import views.ViewUtils

class UserPlaylistsObserver(private val fragment: MyPlaylistsFragment) {

    fun observeUserPlaylists() {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.viewModel.playlists
                .flowWithLifecycle(
                    fragment.lifecycle,
                    Lifecycle.State.STARTED
                ).collect(UserPlaylistsCollector(fragment))
        }
    }

    class UserPlaylistsCollector(
        private val fragment: MyPlaylistsFragment
       ) : FlowCollector<List<Playlist>> {
        override suspend fun emit(value: List<Playlist>) {
            val viewModel = fragment.viewModel

            // a list with playlists takes the place of the empty message
            if (value.isNotEmpty()) ViewUtils.hide(fragment.binding.emptyView)
            // local playlists
            if (!value.isEmpty() && fragment.userPlaylistsAdapter.itemCount == 0) {
                // When items arrive while the adapter is still empty, this first submit waits 300
                // ms on the main looper; later lists and empty lists are submitted at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        fragment.userPlaylistsAdapter.submitList(value)
                    }, 300
                )
            } else {
                // An empty list is also submitted here, which clears the adapter, but this
                // collector never shows the empty view.
                fragment.userPlaylistsAdapter.submitList(value)
            }
        }
    }

}
