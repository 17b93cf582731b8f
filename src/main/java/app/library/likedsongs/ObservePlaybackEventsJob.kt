/*
 * Listens to the player's event flow while the fragment's view is at least STARTED. For the two
 * handled event types, it queues a runnable on the liked-songs RecyclerView, so the work runs
 * later on the UI thread rather than inside emit.
 */
package app.library.likedsongs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment
import app.playback.events.PlayerAction
import kotlinx.coroutines.flow.FlowCollector

class ObservePlaybackEventsJob(
    private val fragment: UserLikedSongsFragment
) {
    class PlaybackEventCollector(
        private val fragment: UserLikedSongsFragment
    ) : FlowCollector<PlayerAction> {
        override suspend fun emit(value: PlayerAction) {
            val event = value
            // OnRemoveSongId posts SearchQueryRunnable and OnPlaySongId posts
            // SearchQueryFallbackRunnable, each given the event itself. Every other PlayerAction
            // is ignored.
            if (event is PlayerAction.OnRemoveSongId) {
                fragment.binding.userLikedSongsRecyclerView.post(
                    SearchQueryRunnable(fragment, event)
                )
            }
            else if (event is PlayerAction.OnPlaySongId) {
                fragment.binding.userLikedSongsRecyclerView.post(
                    SearchQueryFallbackRunnable(fragment, event)
                )
            }
        }
    }

    suspend fun run() {
        fragment.playerViewModel.playerEvents.flowWithLifecycle(
            lifecycle = fragment.viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collect(
            PlaybackEventCollector(fragment)
        )
    }
}
