/*
 * Forwards play and remove events from the playback view model to the playlist detail screen while
 * its view is at least STARTED.
 */
package app.playlist.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import app.playback.events.PlayerAction

internal suspend fun PlayListDetailFragment.observePlaybackEvents() {
    playbackViewModel.playerActions.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(PlaybackEventCollector(this))
}

private class PlaybackEventCollector(
    private val fragment: PlayListDetailFragment
) : FlowCollector<PlayerAction> {
    override suspend fun emit(value: PlayerAction) {
        // Handling is posted to the content view, so it runs on the view's UI thread after the
        // current message rather than inside the collector. All other actions are ignored.
        when (value) {
            is PlayerAction.OnPlaySongId -> fragment.binding.contentView.post(
                ItemActionRunnable(playbackEvent = value, fragment = fragment)
            )

            is PlayerAction.OnRemoveSongId -> fragment.binding.contentView.post(
                ItemUpdateRunnable(
                    fragment,
                    value
                )
            )

            else -> Unit
        }
    }
}
