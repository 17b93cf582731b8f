/*
 * Collects player events from the fragment's playerViewModel while its view lifecycle is at least
 * STARTED, ending loading indicators in the song list. Play and remove events for a song id both
 * clear that song's loading mark in the adapter and reset the view model's isLoadingAlbum; every
 * other event is ignored.
 */
package app.albumdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import app.playback.events.PlayerAction

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment

import kotlinx.coroutines.flow.FlowCollector

class ObservePlaybackEventsJob(private val fragment: AlbumDetailFragment) {

    suspend fun run() {
        with(fragment) {
            // observe playback events
            fragment.playerViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(PlaybackEventsCollector(fragment))
        }
    }

    class PlaybackEventsCollector(private val fragment: AlbumDetailFragment) : FlowCollector<PlayerAction> {

        override suspend fun emit(value: PlayerAction) {
            when (value) {
                is PlayerAction.OnPlaySongId -> {
                    // With no adapter nothing changes, and isLoadingAlbum keeps its value.
                    fragment.songsAdapter?.let {
                        // The !! throws NullPointerException if the event carries no song id.
                        it.setLoading(value.songId!!, false)
                        fragment.viewModel.isLoadingAlbum = false
                    }
                }

                is PlayerAction.OnRemoveSongId -> {
                    fragment.songsAdapter?.let {
                        it.setLoading(value.songId!!, false)
                        fragment.viewModel.isLoadingAlbum = false
                    }
                }

                else -> {
                    /* do nothing */
                }
            }
        }
    }
}
