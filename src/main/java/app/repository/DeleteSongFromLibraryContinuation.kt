/*
 * Deletes a song through songDao on the IO dispatcher, then passes it to notifyListeners.
 */
package app.repository

import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongRepository.deleteSongFromLibrary(song: Song) = withContext(Dispatchers.IO) {
    songDao.deleteSong(song)
    notifyListeners(song)
}
