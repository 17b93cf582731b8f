package app.mainactivity

import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo
import app.mainactivity.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies a song to the application's internal directory.
 * Looks up the song's download information on a background thread and, if found,
 * launches another coroutine that copies the file from its current path.
 *
 * @param songId The unique ID of the song.
 */
suspend fun MainViewModel.copySongCoroutine(songId: String) {
    val info: SongSimpleDownloadInfo? = withContext(Dispatchers.IO) {
        downloadRepository.getSongSimpleDownloadInfo(songId)
    }
    // An unknown song id yields null, and nothing is copied or reported.
    info?.let {
        val path = it.path
        val fileName = it.fileName
        // The copy runs in viewModelScope, so this function returns before the copy finishes, and
        // the copy is cancelled with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            copySongToInternalCoroutine(path, fileName, songId)
        }
    }
}
