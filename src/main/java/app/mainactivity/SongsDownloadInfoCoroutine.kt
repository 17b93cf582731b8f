/*
 * Computes download info for the songs in the caller's coroutine context. It then hands the
 * updated list, not the original one, to the callback on the main thread, so the callback may
 * safely touch UI state.
 */
package app.mainactivity

import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongsDownloadInfoCoroutine(
    private val viewModel: MainViewModel,
    private val songs: List<Song>,
    private val callback: (List<Song>) -> Unit
) {
    suspend operator fun invoke() {
        val songsWithDownloadInfo = viewModel.songUseCases.setSongDownloadInfo(songs, false)

        withContext(Dispatchers.Main) {
            SongsDownloadInfoCallbackCoroutine(songsWithDownloadInfo)()
        }
    }

    private inner class SongsDownloadInfoCallbackCoroutine(private val songs: List<Song>) {
        suspend operator fun invoke() {
            callback.invoke(songs)
        }
    }
}
