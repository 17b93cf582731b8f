/*
 * Collects player playback events while the view is at least STARTED. For remove and play events
 * it passes the song id to the fragment and clears that song's loading flag in TodayViewModel.
 */
package today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import app.playback.events.PlayerAction

import com.valnodex.ui.views.base_fragments.today.TodayFragment

class PlaybackEventsObserver(private val fragment: TodayFragment) {
    suspend fun observe() {
        fragment.playerViewModel.playbackEvents
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                // Both event types take the same path; other actions are ignored, and a null
                // songId throws at the !! assertion.
                if (it is PlayerAction.OnRemoveSongId) {
                    fragment.onSongIdChanged(it.songId!!)
                    fragment.todayViewModel.onItemLoadingChange(it.songId, false)
                } else if (it is PlayerAction.OnPlaySongId) {
                    fragment.onSongIdChanged(it.songId!!)
                    fragment.todayViewModel.onItemLoadingChange(it.songId, false)
                }
            }
    }
}
