package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import app.playback.events.PlayerAction

suspend fun SearchFragment.observePlaybackEvents() {
    playerViewModel.playerActions
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { action ->
            when (action) {
                is PlayerAction.OnRemoveSongId -> {
                    // Posting defers the removal until the recycler's current layout pass has
                    // finished, instead of running it inside the collector.
                    binding.resultsRecycler.post(
                        Runnable {
                            removeSongId(action)
                        }
                    )
                }
                is PlayerAction.OnPlaySongId -> {
                    // Selection runs through the same post queue, so it is applied after any
                    // removal posted before it.
                    binding.resultsRecycler.post(
                        SongSelectRunnable(this@observePlaybackEvents, action)
                    )
                }
                else -> {}
            }
        }
}
