/*
 * Collects the main view model's playback state and, for each play or remove event, posts a
 * matching task to the song list's view, so one observer connects playback events to list updates.
 */
package app.ui.songs

import app.playback.events.PlayerAction
import kotlinx.coroutines.flow.collectLatest
import tasks.RemoveSongTask

class PlaybackEventsObserver(
    private val component: SongListView
) {

    /**
     * Returns only when the flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        // collectLatest cancels an unfinished handler when a newer event arrives, but each handler
        // here only posts a task, so it finishes almost at once.
        component.mainViewModel.playbackState.collectLatest { event ->
            with(component.binding) {
                // Each event's work is posted to the view so it runs on the UI thread
                when (event) {
                    is PlayerAction.OnPlaySongId -> {
                        songsView.post(SongTask(component, event))
                    }

                    is PlayerAction.OnRemoveSongId -> {
                        songsView.post(
                            RemoveSongTask(
                                1,
                                component,
                                event
                            )
                        )
                    }
                }
            }
        }
    }

}
