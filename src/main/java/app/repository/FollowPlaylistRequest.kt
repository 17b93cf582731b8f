/*
 * Toggles following of a playlist through the playlist API and returns the server's resulting
 * isFollowing flag as an ApiResult.
 */
package app.repository

import app.util.processBody
import app.util.ApiResult
import net.ellazo.ApiResponse

class FollowPlaylistRequest(
    private val repository: PlaylistRepository,
    private val playlistId: String
) {
    suspend fun execute(): ApiResult<Boolean> {
        val res = repository.playlistApi.followOrUnFollowPlaylist(playlistId)
        return processBody(res) { data ->
            if (data.error == 0) {
                // On success the result must be non-null and hold a boolean isFollowing.
                val isFollowing = data.result!!.get("isFollowing").asBoolean
                ApiResponse(data = isFollowing)
            } else {
                // Failures carry no message.
                ApiResponse(isError = true)
            }
        }
    }
}
