/*
 * Applies player actions from the shazam view model's playback state to the search list while the
 * view is at least STARTED. Removal and play actions are posted to the recycler view's queue, and
 * all other actions are ignored.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import app.playback.events.PlayerAction

suspend fun SearchFragment.observePlaybackEvents() {
    shazamViewModel.playbackState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { action ->
            when (action) {
                is PlayerAction.OnRemoveSongId -> {
                    // Posting runs the adapter call on the UI thread after the view's already
                    // queued work, and songId must be non-null when it runs.
                    binding.recyclerView.post(
                        Runnable {
                            searchAdapter?.onDownloadResult(action.songId!!, false)
                        }
                    )
                }
                is PlayerAction.OnPlaySongId -> {
                    binding.recyclerView.post(
                        SongSelectRunnable(this@observePlaybackEvents, action)
                    )
                }
                else -> {}
            }
        }
}
