/*
 * Forwards each PlaylistDetailState from the playlist view model's uiState to the fragment's
 * renderState, collecting only while the fragment's view lifecycle is at least STARTED.
 */
package playlistdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import app.playlist.detail.PlaylistDetailState

object PlaylistEventsObserver {

    suspend fun observe(
        fragment: MyPlayListDetailFragment
    ) {
        fragment.playlistViewModel.uiState.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
            .collect(PlaylistEventEmitter(fragment))
    }

    class PlaylistEventEmitter(private val fragment: MyPlayListDetailFragment) :
        FlowCollector<PlaylistDetailState> {
        override suspend fun emit(value: PlaylistDetailState) {
            // Each state is rendered as it arrives, with no filtering or deduplication at this
            // point.
            fragment.renderState(value)
        }
    }
}
