/*
 * Deletes one song's file and clears its download state, as a suspend function over a
 * CoroutineScope. A song with an empty path is skipped entirely.
 */
package app.mylibrary

import android.content.ContentResolver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteSongJob(
    private val song: Song,
    private val viewModel: MyLibraryViewModel,
    private val resolver: ContentResolver,
    private val callback: ActivityResultLauncher<IntentSenderRequest>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadRepository = viewModel.downloadRepository
        if (song.songPath.isNotEmpty()) {
            val path = song.songPath
            // The file deletion is launched in the view model's scope and not awaited, so the
            // server fetch and the state clearing below run alongside it.
            viewModel.viewModelScope.launch {
                (DeleteFileJob(path, resolver, callback, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val fetchedSong = viewModel.songRepository.fetchSongFromServer(song.songId)
            if (fetchedSong != null) {
                downloadRepository.getSongDownloadInfo(fetchedSong.songId)
            }
            // The download state is cleared whether or not the server returned the song.
            downloadRepository.clearDownloadState(song.songId)
        }
    }
}
