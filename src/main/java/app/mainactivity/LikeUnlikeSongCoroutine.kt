/*
 * Sends one like request for a song to the repository, then updates the local liked-songs table to
 * match the returned flag. After that it tells the UI and the repository listeners.
 */
package app.mainactivity

import app.playback.events.PlayerAction
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SingleIDRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.LikeUnlikeSongCoroutine as like
import app.repository.addLikedSong
import app.repository.deleteLikedSong

class LikeUnlikeSongCoroutine(
    private val song: com.valnodex.data.local.models.song.Song,
    private val viewModel: MainViewModel,
) {
    suspend fun invokeSuspend() {
        val songRepository = viewModel.songRepository
        val likeResources: Resource<Boolean> =
            withContext(Dispatchers.IO) { songRepository.like(SingleIDRequest(song.songId)) }
        when (likeResources) {
            is Resource.Success -> {
                // true means the server now treats the song as liked, so it is stored locally.
                // false removes it by id. A null data value throws.
                if (likeResources.data!!)
                    withContext(Dispatchers.IO) { songRepository.addLikedSong(song) }
                else
                    withContext(Dispatchers.IO) { songRepository.deleteLikedSong(song.songId) }
            }

            else -> {
                // Any result other than success leaves early, so no visibility event is sent and
                // no refresh happens.
                return
            }
        }
        // The cast always holds here, because every other result returned above.
        viewModel.emitEvent(
            OnVisibilityUpdate(
                isLiked = (likeResources as Resource.Success).data!!
            )
        )
        songRepository.notifyListenersRefresh()
    }
}
