/*
 * Asks the album API to follow or unfollow an album and turns the reply into an ApiResult holding
 * the new following state.
 */
package app.repository

import app.util.ApiResult
import com.google.gson.JsonObject
import app.util.processBody
import net.ellazo.ApiResponse

class FollowOrUnfollowAlbumCoroutine(
    private val repository: AlbumRepository,
    private val albumId: String
) {
    suspend operator fun invoke(): ApiResult<Boolean> {
        val response = repository.albumApi.followOrUnFollowAlbum(albumId)
        return processBody(response) { baseResponse ->
            if (baseResponse.error == 0) {
                // On error code 0 the result is read as a JSON object and its isFollowing field
                // becomes the data.
                val isFollowing = (baseResponse.result as JsonObject)["isFollowing"].asBoolean
                ApiResponse(data = isFollowing)
            } else {
                // Any nonzero error code yields an error response carrying the server message.
                ApiResponse(isError = true, error = baseResponse.msg)
            }
        }
    }
}
