/*
 * Listens to playback events while the fragment's view is at least STARTED and marks songs as no
 * longer streamed in the songs adapter. Collection stops when the view drops below STARTED and
 * starts again when it returns.
 */
package app.search.allresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import kotlinx.coroutines.flow.FlowCollector
import app.playback.events.PlayerAction

class ObservePlaybackContinuation(
    private val fragment: DeepSearchAllResultFragment
) {
    suspend fun run() {
        fragment.playbackViewModel()
            .events
            .flowWithLifecycle(
                lifecycle = fragment.viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .collect(PlaybackEventCollector(fragment))
    }

    class PlaybackEventCollector(
        private val fragment: DeepSearchAllResultFragment
    ) : FlowCollector<PlayerAction> {
        override suspend fun emit(value: PlayerAction) {
            // OnRemoveSongId and OnPlaySongId are handled the same way, and any other action is
            // ignored; with no adapter, songsReady is left unchanged too.
            val flag = value is PlayerAction.OnRemoveSongId
            if (flag) {
                fragment.songsAdapter?.let {
                    it.setSongStreamed(value.songId!!, false)
                    fragment.songsReady = false
                }
            } else if (value is PlayerAction.OnPlaySongId) {
                fragment.songsAdapter?.let {
                    it.setSongStreamed(value.songId!!, false)
                    fragment.songsReady = false
                }
            }
        }
    }
}
