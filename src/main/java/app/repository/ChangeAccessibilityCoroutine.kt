/*
 * Sends the accessibility change to the server and turns the reply into true when its error field
 * is 0, or otherwise into an error result with no message.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.ChangePlaylistAccessibilityRequest
import app.util.ApiResult
import net.ellazo.ApiResponse

internal suspend fun changeAccessibilityCoroutine(
    repository: PlaylistRepository,
    request: ChangePlaylistAccessibilityRequest
): ApiResult<Boolean> {

    return repository.playlistApi.changeAccessibility(request)
        .processBody { body ->
            if (body["error"].asInt == 0) {
                ApiResponse(data = true)
            } else {
                ApiResponse(isError = true)
            }
        }
}
