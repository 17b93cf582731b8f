/*
 * Keeps only the given songs that the view model reports as liked, then sends them to
 * LikeUnlikeSongsCoroutine. That work runs in a separate IO job.
 */
package app.mainactivity

import androidx.lifecycle.viewModelScope
import app.media2.CoroutineErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckSongsForUnlikeCoroutine(
    private val viewModel: MainViewModel,
    private val allLikedSongs: List<com.valnodex.data.local.models.song.Song>
) {
    /**
     * The filter is the reverse of CheckSongsForLikeCoroutine. The same batch coroutine handles
     * both cases, because the server result decides whether each song is added or deleted locally.
     */
    suspend fun invokeSuspend() {
        val mutableList = mutableListOf<com.valnodex.data.local.models.song.Song>()
        allLikedSongs.forEach { song ->
            if (viewModel.isSongLiked(song.songId))
                mutableList.add(song)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            LikeUnlikeSongsCoroutine(viewModel, mutableList).invokeSuspend()
        }
    }
}
