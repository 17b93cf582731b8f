/*
 * Clones a playlist through the remote API, saves the clone to the local playlist table and
 * returns it wrapped in an ApiResponse.
 */
package app.repository

import app.util.processBody
import app.data.mapper.PlaylistMapper
import com.valnodex.data.remote.requests.SingleIDRequest
import net.ellazo.ApiResponse

class ClonePlaylistCoroutine(
    private val repository: PlaylistRepository,
    private val request: SingleIDRequest
) {
    suspend fun execute() =
        processBody(repository.playlistApi.clonePlaylist(request)) { response ->
            if (response.error == 0) {
                val playlist = PlaylistMapper.toPlaylist(response.result!!)
                repository.playlistDao.insertPlaylist(playlist)

                ApiResponse(data = playlist)
            } else {
                ApiResponse(true, response.msg)
            }
        }
}
