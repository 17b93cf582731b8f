/*
 * Feeds the playlist view model's UI state into the fragment's applyUiState and collects only
 * while the view is at least STARTED. When the view starts again, the flow is collected afresh.
 */
package app.playlist.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PlayListDetailFragment.observePlaylistDetailEvents() {
    playlistViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(PlaylistDetailEventCollector(this))
}

private class PlaylistDetailEventCollector(
    private val fragment: PlayListDetailFragment
) : FlowCollector<PlaylistDetailState> {
    override suspend fun emit(value: PlaylistDetailState) = fragment.applyUiState(value)
}
