/*
 * Collects the playlist view model's download-state events only while the fragment's view is at
 * least started, and restarts collection each time it starts again. Each event becomes UI or
 * download work. Turning auto-download on starts a download in the view model scope unless every
 * song is already present. Turning it off during a download posts a refresh and moves to the
 * not-downloaded state, whose branch runs the cleanup on the IO dispatcher. The plain off state
 * queues every listed song for file deletion.
 */
package app.playlist.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.playback.events.PlayerAction
import app.playback.events.PlayerEvent
import com.valnodex.R
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object ObserveDownloadStateCoroutine {
    suspend fun run(fragment: PlayListDetailFragment) {
        fragment.playlistViewModel.events
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .collect(DownloadStateCollector(fragment))
    }

    private class DownloadStateCollector(
        private val fragment: PlayListDetailFragment
    ) : FlowCollector<PlaylistDownloadStateOptions> {
        override suspend fun emit(value: PlaylistDownloadStateOptions) {
            with(fragment) {
                when (value) {
                    PlaylistDownloadStateOptions.AutoDownloadStateOff -> {
                        // The flag is set when a download starts, so here it tells whether
                        // turning auto-download off interrupted a running download.
                        if (!playlistViewModel.isPlaylistDownloading) {
                            // When no download is running, the refresh indicator stays on only if
                            // every song in the adapter is downloaded.
                            if (songsAdapter.allDownloaded()) {
                                setRefreshing(
                                    true
                                )
                            } else {
                                setRefreshing(
                                    false
                                )
                            }
                        } else {
                            fetch.q(
                                playlistViewModel.sortIndex
                            )
                            // Posting runs the refresh later on the main thread, when the content
                            // view's message queue reaches it.
                            binding.contentView.post(RefreshRunnable(this))
                            playlistViewModel.changeDownloadState(
                                PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded
                            )
                        }
                    }

                    PlaylistDownloadStateOptions.AutoDownloadStateOn -> {
                        // This branch is skipped while a download is running, so a repeated on
                        // event does not start a second download.
                        if (!playlistViewModel.isPlaylistDownloading) {
                            setRefreshing(true)
                            if (!songsAdapter.allDownloaded()) {
                                setLikeIcon(
                                    binding.downloadIcon,
                                    R.drawable.ic_outline_stop_circle_24
                                )
                                // The flag is set before the launch, so the check above turns away
                                // further on events while this download is marked as running.
                                playlistViewModel.isPlaylistDownloading = true
                                // The view model is kept in a local, so the coroutine holds the
                                // view model itself. Running in the view model scope lets the
                                // download outlive the fragment's view.
                                val viewModel = playlistViewModel
                                viewModel.viewModelScope.launch {
                                    DownloadPlaylistSongsContinuation(
                                        viewModel
                                    )()
                                }
                            }
                        }
                    }

                    PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded -> {
                        // This runs in the fragment's lifecycle scope on the IO dispatcher, and
                        // the cleanup switches to the main thread only for its player event.
                        lifecycleScope.launch(Dispatchers.IO) {
                            DownloadCleanupCoroutine.run(fragment)
                        }
                    }

                    PlaylistDownloadStateOptions.DownloadStateOff -> {
                        setRefreshing(
                            false
                        )
                        // Unlike the cleanup branch, this passes every song in the adapter,
                        // whether downloaded or not.
                        playbackViewModel.emitEvent(
                            PlayerAction.OnSetQueue(
                                songsAdapter.songs.toList(),
                                PlayerEvent.DeleteFiles
                            )
                        )
                    }
                }
            }
        }
    }
}
