/*
 * Fetches playlists for a list of ids, maps each JSON object to a playlist and stores them
 * locally.
 */
package app.repository

import app.data.mapper.PlaylistMapper
import com.google.gson.JsonObject
import app.util.processBody
import com.valnodex.data.remote.requests.MultipleIDsRequest
import net.ellazo.ApiResponse

suspend fun PlaylistRepository.userPlaylistsRequestByIds(request: MultipleIDsRequest) = processBody(playlistApi.getPlaylistsByIds(request)) {
    // A non-zero error code returns an error response with the server message before any parsing
    // or saving.
    if (it.error != 0) return@processBody ApiResponse(isError = true, error = it.msg)
    val body = it.result as JsonObject
    val playlistsBody = body["playlists"].asJsonArray
    val userPlaylists = playlistsBody.map { data -> PlaylistMapper.toPlaylist(data.asJsonObject) }
    playlistDao.insertPlaylists(userPlaylists)
    // The data flag is true only when the playlists array was empty; callers get no playlist
    // objects back.
    return@processBody ApiResponse(data = userPlaylists.isEmpty())
}
