/*
 * Keeps only the given songs that the view model does not report as liked, then sends them to
 * LikeUnlikeSongsCoroutine. The view model's scope runs that work on the IO dispatcher with the
 * shared error handler.
 */
package app.mainactivity

import androidx.lifecycle.viewModelScope
import app.media2.CoroutineErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckSongsForLikeCoroutine(
    private val viewModel: MainViewModel,
    private val songs: List<com.valnodex.data.local.models.song.Song>
) {
    /**
     * This returns as soon as the job is launched. It does not wait for the server requests. An
     * empty filtered list still launches a job that does nothing.
     */
    suspend fun invokeSuspend() {
        val mutableList = mutableListOf<com.valnodex.data.local.models.song.Song>()
        songs.forEach { song ->
            if (viewModel.isSongLiked(song.songId).not())
                mutableList.add(song)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            LikeUnlikeSongsCoroutine(viewModel, mutableList).invokeSuspend()
        }
    }
}
