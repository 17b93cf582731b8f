/*
 * Deletes a playlist on the server and, only when the reply's error is 0, drops its cached detail
 * and returns true.
 */
package app.repository

import com.valnodex.data.remote.SimpleResponse
import net.ellazo.ApiResponse
import app.util.processBody

internal suspend fun PlaylistRepository.deleteUserPlaylist(playlistId: String) = processBody(playlistApi.deletePlaylist(playlistId)) { body: SimpleResponse ->
    if (body.error != 0) {
        return@processBody ApiResponse<Boolean>(isError = true)
    }
    deleteCachedPlaylistDetail(playlistId)
    ApiResponse(data = true)
}
