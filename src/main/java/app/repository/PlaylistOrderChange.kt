/*
 * Flags the local playlist for update, then asks the API to reorder its songs. The flag is saved
 * before the request is sent, so it stays set whether or not the call succeeds.
 */
package app.repository

import app.util.ApiResult
import net.ellazo.ApiResponse
import com.google.gson.JsonObject
import com.valnodex.data.remote.requests.SongsInPlaylistRequest
import app.util.processBody

class PlaylistOrderChange(private val repository: PlaylistRepository, private val request: SongsInPlaylistRequest) {
    suspend fun change(): ApiResult<String> {
        val playlist = repository.playlistDao.getPlaylist(request.id)
        if(playlist!=null){
            playlist.shouldUpdate = true
            repository.savePlaylist(playlist)
        }
        return repository.playlistApi.changeSongsOrder(request).processBody(PlaylistOrderResponse()::invoke)
    }
    private class PlaylistOrderResponse{
        suspend fun invoke(response: JsonObject): ApiResponse<String> {
            // On success the result's playlistsUpdatedAt string is returned; otherwise the error
            // carries message, or null when that field is absent.
            return if (response.get("error").asInt == 0){
                ApiResponse(data = response.get("result").asJsonObject.get("playlistsUpdatedAt").asString)
            }else{
                ApiResponse(true, if (response.has("message")) response.get("message").asString else null)
            }
        }
    }
}
