/*
 * Clears the download state of a batch of songs and then deletes their files. For each song, in
 * list order, the server copy is fetched and, if it is found, its download info is looked up
 * before the state is cleared. Afterwards the non-empty paths are parsed as URIs and handed
 * together to DeleteFilesJob.
 */
package app.mylibrary

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

private class DeleteSongsJob(
    private val songs: List<Song>,
    private val viewModel: MyLibraryViewModel,
    private val resolver: ContentResolver,
    private val callback: ActivityResultLauncher<IntentSenderRequest>
) {
    suspend operator fun invoke() {
        songs.forEach { song ->
            val downloadRepository = viewModel.downloadRepository
            // The server fetches run one after another, one per song, before any file is deleted.
            val fetchedSong = viewModel.songRepository.fetchSongFromServer(song.songId)
            if (fetchedSong != null) {
                downloadRepository.getSongDownloadInfo(fetchedSong.songId)
            }
            downloadRepository.clearDownloadState(song.songId)
        }
        // Songs with an empty path are left out. If no song has a path, DeleteFilesJob receives an
        // empty list.
        val fileUris = songs.filter { it.songPath.isNotEmpty() }
            .map { Uri.parse(it.songPath) }
        val viewModelScope = viewModel.viewModelScope
        // Deletion is launched without waiting, so this function returns before the files are
        // removed.
        viewModelScope.launch {
            (DeleteFilesJob(ArrayList(fileUris), resolver, callback, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}

/** ObserveEventsJob's call of the job: the songs' download states cleared, then their files deleted. */
internal suspend fun deleteSongsJob(
    songs: List<Song>,
    viewModel: MyLibraryViewModel,
    resolver: ContentResolver,
    callback: ActivityResultLauncher<IntentSenderRequest>,
) = DeleteSongsJob(songs, viewModel, resolver, callback)()
