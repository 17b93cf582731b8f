/*
 * Clears stored download state for each given song after looking it up on the server, then passes
 * the parsed paths of songs that have one to deleteFilesCoroutine, along with the resolver and
 * launcher.
 */
package app.mainactivity

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.launch

internal suspend fun deleteSongsCoroutine(
    songs: List<Song>,
    viewModel: MainViewModel,
    contentResolver: ContentResolver,
    intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
) {
    // Download state is cleared for every song, including songs with no path, before any file
    // deletion starts.
    songs.forEach { song ->
        val remoteSong = viewModel.songRepository.fetchSongFromServer(song.songId)
        if (remoteSong != null) {
            viewModel.downloadRepository.getSongDownloadInfo(remoteSong.songId)
        }
        viewModel.downloadRepository.clearDownloadState(song.songId)
    }

    // Only songs with a stored file path have a file to delete
    val uris = songs.filter { it.songPath.isNotEmpty() }
        .map { Uri.parse(it.songPath) }

    // Deletion is launched in the view model's scope, so this function returns without waiting for
    // it, and cancelling the caller does not cancel it.
    viewModel.viewModelScope.launch {
        deleteFilesCoroutine(
            uris = uris,
            contentResolver = contentResolver,
            intentSenderLauncher = intentSenderLauncher,
            mainViewModel = viewModel,
        )
    }
}
