/*
 * Works through a list of songs one at a time and sends one like request per song. It syncs the
 * local liked-songs table from each result, like LikeUnlikeSongCoroutine does.
 */
package app.mainactivity

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SingleIDRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.addLikedSong
import app.repository.LikeUnlikeSongCoroutine as like
import app.repository.deleteLikedSong

class LikeUnlikeSongsCoroutine(
    private val viewModel: MainViewModel,
    private val likedSongs: List<com.valnodex.data.local.models.song.Song>,
) {
    suspend fun invokeSuspend() {
        val songRepository = viewModel.songRepo
        // Requests run one after another, not in parallel. A failed result skips that song and the
        // loop continues. Unlike the single-song version, it emits no event and does not refresh
        // listeners.
        likedSongs.forEach { song: com.valnodex.data.local.models.song.Song ->
            val likeResources: Resource<Boolean> =
                withContext(Dispatchers.IO) { songRepository.like(SingleIDRequest(song.songId)) }
            when (likeResources) {
                is Resource.Success -> {
                    if (likeResources.data!!)
                        withContext(Dispatchers.IO) { songRepository.addLikedSong(song) }
                    else
                        withContext(Dispatchers.IO) { songRepository.deleteLikedSong(song.songId) }
                }

                else -> {

                }
            }
        }
    }
}
