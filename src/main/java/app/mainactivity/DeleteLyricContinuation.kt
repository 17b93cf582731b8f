/*
 * Deletes one song lyric by id, with the repository call run on the IO dispatcher.
 */
package app.mainactivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.deleteLyric(lyricId: String) {
    withContext(Dispatchers.IO) {
        songRepository.deleteSongLyric(lyricId)
    }
}
