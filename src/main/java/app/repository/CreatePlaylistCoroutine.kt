/*
 * Creates a playlist through the remote API. On success it maps the returned JSON to a Playlist,
 * stores it locally and returns it. A nonzero error code returns an error and leaves the database
 * untouched.
 */
package app.repository

import app.data.mapper.PlaylistMapper
import app.util.ApiResult
import com.google.gson.JsonObject
import app.util.processBody
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import net.ellazo.ApiResponse

suspend fun PlaylistRepository.createPlaylist(request: CreatePlaylistRequest): ApiResult<Playlist> =
    playlistApi.createPlaylist(request).processBody { body ->
        if (body.error != 0) {
            ApiResponse(isError = true)
        } else {
            // The cast expects the result to be a JSON object, and any other shape throws here.
            val playlistJson = body.result as JsonObject
            val newPlaylist = PlaylistMapper.toPlaylist(playlistJson)

            // Save created playlist to database
            playlistDao.insertPlaylist(newPlaylist)

            ApiResponse(data = newPlaylist)
        }
    }
