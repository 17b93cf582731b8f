/*
 * Takes the playlist songs whose isDownloaded flag is false and hands them to the playback view
 * model on the main thread as a queue tagged with a delete-files event. It then asks the playlist
 * view model to refresh downloads.
 */
package app.playlist.detail

import app.playback.events.PlayerAction
import app.playback.events.PlayerEvent
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DownloadCleanupCoroutine {

    suspend fun run(fragment: PlayListDetailFragment) {
        // This builds a new list, so later changes to the adapter's songs do not alter the queue
        // that is handed over.
        val list: ArrayList<Song> =
            ArrayList(fragment.songsAdapter.songs.filterNot { it.isDownloaded })
        withContext(Dispatchers.Main) {
            DeleteFilesCoroutine.run(fragment, list)
        }
        fragment.playlistViewModel.refreshDownloads()
    }

    private object DeleteFilesCoroutine {

        fun run(
            fragment: PlayListDetailFragment,
            list: ArrayList<Song>
        ) {
            fragment.playbackViewModel.emitEvent(
                PlayerAction.OnSetQueue(
                    list,
                    PlayerEvent.DeleteFiles
                )
            )
        }
    }
}
