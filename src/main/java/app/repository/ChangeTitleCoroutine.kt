/*
 * Sends a playlist title change to the server and, on success, writes the new title into the
 * repository before returning data true.
 */
package app.repository

import net.ellazo.ApiResponse
import com.valnodex.data.remote.requests.ChangePlaylistTitleRequest
import app.util.processBody

class ChangeTitleCoroutine(
    private val repository: PlaylistRepository,
    private val request: ChangePlaylistTitleRequest,
) {
    suspend operator fun invoke() = repository.playlistApi.changeTitle(request).processBody { responseBody ->
        if (responseBody.get("error").asInt != 0) return@processBody ApiResponse<Boolean>(
            error =
            if (responseBody.has("message")) responseBody.get("message").asString else null, isError = true
        )
        // The server accepted the change, so update the stored title as well
        repository.updatePlaylistTitle(request.id, request.title)
        ApiResponse(data = true)
    }
}
