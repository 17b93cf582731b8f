package app.repository

import api.ApiResponse
import com.valnodex.data.remote.requests.ChangePlaylistTitleRequest
import util.processBody

class ChangeTitleCoroutine(
    private val repository: PlaylistRepository,
    private val request: ChangePlaylistTitleRequest,
) {
    /**
     * Returns the server message as the error when present; a nonzero error never touches the
     * stored title.
     */
    suspend operator fun invoke() = repository.playlistApi.changeTitle(request).processBody { responseBody ->
        if (responseBody.get("error").asInt != 0) return@processBody ApiResponse(
            error =
            if (responseBody.has("message")) responseBody.get("message").asString else null, isError = true
        )
        // The server accepted the change, so update the stored title as well
        repository.updateTitle(request.id, request.title)
        // Success carries no data beyond true.
        ApiResponse(data = true)
    }
}
