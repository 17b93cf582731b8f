/*
 * Loads the playlist's stored download state on the IO dispatcher, then stores the matching
 * PlaylistDownloadStateOptions entry on the view model and sends it to eventChannel. A null state
 * leaves both untouched.
 */
package app.playlist.detail

import app.repository.playlistDownloadState
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDownloadStateContinuation(
    private val viewModel: PlaylistDetailViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            playlistDownloadState(viewModel.playlistRepository, viewModel.playlistId)
        }?.let { downloadState ->
            PlaylistDownloadStateOptions.entries.first { it.stateValue == downloadState }
                .let {
                    viewModel.downloadState = it
                    viewModel.eventChannel.send(it)
                }
        }
    }
}
