package app.repository

import app.data.mapper.PlaylistMapper
import app.json.JsonBody
import app.util.processBody
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import net.ellazo.ApiResponse

/**
 * On error returns apiError without the server message, and nothing is written to the db.
 */
suspend fun PlaylistRepository.CreatePlaylistCoroutine(request: CreatePlaylistRequest): ApiResponse<Playlist> =
    playlistApi.createPlaylist(request).processBody { body ->
        if (body.error != 0) {
            apiError
        } else {
            val playlistJson = body.result as JsonBody
            val newPlaylist = PlaylistMapper.toPlaylist(playlistJson)

            // Save created playlist to database
            playlistDao.insertPlaylist(newPlaylist)

            ApiResponse(data = newPlaylist)
        }
    }
