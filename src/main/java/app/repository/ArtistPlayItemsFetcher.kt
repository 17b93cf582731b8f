/*
 * Fetches an artist's play items of the given type and turns the JSON reply into either a list of
 * songs or an error response, by way of processBody.
 */
package app.repository

import com.valnodex.data.local.models.song.Song
import app.data.mapper.toSong
import app.util.ApiResult
import app.util.processBody
import net.ellazo.ApiResponse

class ArtistPlayItemsFetcher(
    private val artistRepository: ArtistRepository,
    private val artistId: String,
    private val type: String
) {
    suspend fun fetch(): ApiResult<ArrayList<Song>> {
        val response = artistRepository.artistApi.getArtistPlayItems(artistId, type)
        return response.processBody { content ->
            if (content["error"].asInt == 0) {
                val songs = content["songs"].asJsonArray
                val results = ArrayList<Song>()
                for (song in songs) {
                    results.add(song.asJsonObject.toSong())
                }
                ApiResponse(data = results)
            } else {
                // The message stays null when msg is absent or JSON null, so
                // {"error":1,"msg":null} gives an error response with no text.
                var message: String? = null
                if (content.has("msg")) {
                    val msg = content["msg"]
                    if (!msg.isJsonNull) {
                        message = msg.asString
                    }
                }
                ApiResponse(isError = true, error = message)
            }
        }
    }
}
