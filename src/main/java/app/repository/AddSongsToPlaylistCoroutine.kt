/*
 * Flags the locally stored playlist for update, then posts the songs to the server and maps the
 * reply's error code to the playlistsUpdatedAt string or an error.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import app.util.ApiResult
import net.ellazo.ApiResponse

internal suspend fun addSongsToPlaylistCoroutine(
    repository: PlaylistRepository,
    request: SongsInPlaylistRequest
): ApiResult<String> {

    val playlist = repository.playlistDao.getPlaylist(request.id)
    // The flag is saved before the request, so it stays set even if the server call fails; an
    // unknown id skips this step.
    if (playlist != null) {
        playlist.shouldUpdate = true
        repository.savePlaylist(playlist)
    }

    return repository.playlistApi.addSongs(request)
        .processBody { body ->
            if (body["error"].asInt == 0) {
                ApiResponse(
                    data = body["result"].asJsonObject["playlistsUpdatedAt"].asString
                )
            } else {
                ApiResponse<String>(
                    isError = true,
                    error = if (body.has("message")) body["message"].asString else null
                )
            }
        }
}
