/*
 * Reacts to download-state events from the playlist view model by switching the download icon,
 * starting or stopping playlist downloads, and sending song lists to the download view model.
 * observe collects the events only while the fragment's view lifecycle is at least STARTED and
 * hands each one to DownloadStateEmitter. The emitter reads the view model's isPlaylistDownloading
 * flag to decide what the two auto-download options do, and sets it to true itself before starting
 * a download. Turning auto-download off during a download cancels the fetch group and then
 * requests DownloadStateOffNotDownloaded through changeDownloadState.
 */
package playlistdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.valnodex.R
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import app.mylibrary.LibraryUiState
import playlistviewmodel.downloadPlaylistSongs
import app.playlist.detail.refreshDownloads
import com.valnodex.ui.views.my_library.playlist_detail.fireEvent
import com.valnodex.ui.views.my_library.playlist_detail.songsList
import com.valnodex.ui.views.my_library.playlist_detail.downloadIcon

object DownloadStateObserver {

    /**
     * Suspends for as long as collection runs; flowWithLifecycle cancels the upstream collection
     * when the view lifecycle drops below STARTED and collects again when it returns to STARTED.
     */
    suspend fun observe(fragment: MyPlayListDetailFragment) {
        fragment.playlistViewModel.events.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
            .collect(DownloadStateEmitter(fragment))
    }

    /**
     * Handles each of the four options shown with its own when branch, acting directly on the
     * fragment and its view models.
     */
    class DownloadStateEmitter(private val fragment: MyPlayListDetailFragment) :
        FlowCollector<PlaylistDownloadStateOptions> {
        override suspend fun emit(value: PlaylistDownloadStateOptions) {
            when (value) {
                PlaylistDownloadStateOptions.AutoDownloadStateOff -> {
                    // With no download running, the icon only mirrors whether every song in the
                    // adapter is already downloaded.
                    if (!fragment.playlistViewModel.isPlaylistDownloading) {
                        // check if all the songs are downloaded
                        if (fragment.songsAdapter.allDownloaded()) {
                            fragment.updateDownloadIcon(true)
                        } else {
                            fragment.updateDownloadIcon(false)
                        }
                    } else {
                        // While it downloads, turning auto-download off refetches and redraws the
                        // list, then moves to DownloadStateOffNotDownloaded, which fires only the
                        // songs not yet downloaded.
                        fragment.fetch.cancelGroup(fragment.playlistViewModel.sortIndex)
                        // post queues onDownloadStopped on the list view's message queue, so it
                        // runs after this branch has cancelled the group and requested the next
                        // state.
                        fragment.binding.songsList.post(fragment::onDownloadStopped)
                        fragment.playlistViewModel.changeDownloadState(
                            PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded
                        )
                    }
                }

                PlaylistDownloadStateOptions.AutoDownloadStateOn -> {
                    if (!fragment.playlistViewModel.isPlaylistDownloading) {
                        // The icon goes to the on state even when everything is already
                        // downloaded; in that case nothing else happens.
                        fragment.updateDownloadIcon(true)
                        if (!fragment.songsAdapter.allDownloaded()) {
                            fragment.setTintedImage(
                                fragment.binding.downloadIcon,
                                R.drawable.ic_outline_stop_circle_24
                            )
                            // Setting the flag before the download starts makes a repeated
                            // AutoDownloadStateOn skip this branch, so a second download is not
                            // started.
                            fragment.playlistViewModel.isPlaylistDownloading = true
                            val viewModel = fragment.playlistViewModel
                            // The download is given viewModelScope as its receiver, so work it
                            // starts there is tied to the view model rather than to this
                            // fragment's view.
                            viewModel.viewModelScope.downloadPlaylistSongs(viewModel)
                        }
                    }
                }

                PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded -> {
                    // Filters a copy of the adapter's songs; for example, with A downloaded and B
                    // and C not, the event carries only B and C.
                    fragment.downloadViewModel.fireEvent(
                        event = LibraryUiState.SongListLoaded(
                            fragment.songsAdapter.songs.toList().filter { song ->
                                song.isDownloaded.not()
                            }
                        ))
                    // Runs after the filtered list has been sent.
                    fragment.playlistViewModel.refreshDownloads()
                }

                PlaylistDownloadStateOptions.DownloadStateOff -> {
                    fragment.updateDownloadIcon(false)
                    // Unlike DownloadStateOffNotDownloaded, this sends every song, downloaded ones
                    // included.
                    fragment.downloadViewModel.fireEvent(
                        event = LibraryUiState.SongListLoaded(
                            fragment.songsAdapter.songs.toList()
                        ))
                }
            }
        }
    }
}
