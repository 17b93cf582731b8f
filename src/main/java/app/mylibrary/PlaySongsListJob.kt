/*
 * Starts playback of one song from a list and chooses the queue by connectivity. When online it
 * uses the full list. When offline it uses only downloaded songs, or reports an error if the
 * chosen song is not downloaded. A position outside the list returns without any event.
 */
package app.mylibrary

import screentime.AnalyticsEvent
import app.repository.updatePlayCount
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playSongsListJob(
    position: Int,
    songs: List<Song>,
    viewModel: MyLibraryViewModel,
    callback: (() -> Unit)?,
    isShuffled: Boolean,
    onError: (() -> Unit)?
) {
    if (position < 0 || position >= songs.size) return
    viewModel.audioListeningTracker.setPendingContext(AnalyticsEvent("library", "songs"))
    val selectedSong = songs[position]
    if(selectedSong.isDownloaded){
        // The play count is raised for any downloaded song, before the connectivity check.
        viewModel.downloadRepository.updatePlayCount(selectedSong.songId)
    }
    if (viewModel.networkHelper.isConnected()) {
        // network available use streaming queue
        viewModel.fireEvent(MyLibraryEvent.SongSelected(selectedSong))
        // The callback and the queue event run on the main thread, after SongSelected was fired
        // from the caller's context.
        withContext(Dispatchers.Main) {
            callback?.invoke()
            viewModel.fireEvent(MyLibraryEvent.SongListWithFlag(songs, position, isShuffled))
        }
    } else if(selectedSong.isDownloaded) {
        //network not available use downloaded songs queue
        viewModel.fireEvent(MyLibraryEvent.SongSelected(selectedSong))
        val downloadedSongs = songs.filter { it.isDownloaded }
        // The index is found again inside the filtered list: songs A (downloaded), B, C
        // (downloaded) with position 2 give the queue [A, C] and newIndex 1.
        val newIndex = downloadedSongs.indexOf(selectedSong)
        withContext(Dispatchers.Main) {
            callback?.invoke()
            viewModel.fireEvent(MyLibraryEvent.SongListWithFlag(downloadedSongs, newIndex, isShuffled))
        }
    }else{
        // network not available and song not downloaded
        withContext(Dispatchers.Main) {
            onError?.invoke()
            viewModel.fireEvent(MyLibraryEvent.ErrorState(code = R.string.check_network_connection))
        }
    }
}
