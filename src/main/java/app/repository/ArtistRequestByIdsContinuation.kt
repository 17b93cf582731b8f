/*
 * Fetches artists for a list of ids, maps each JSON object to an artist and saves the list in the
 * local artist table.
 */
package app.repository

import app.data.mapper.ArtistMapper
import com.google.gson.JsonObject
import app.util.processBody
import com.valnodex.data.remote.requests.MultipleIDsRequest
import net.ellazo.ApiResponse

suspend fun ArtistRepository.userArtistRequestByIds(request: MultipleIDsRequest) = processBody(artistApi.getArtistsByIds(request)) {
    // A non-zero error code becomes an error response carrying the server's message, and nothing
    // is saved.
    if (it.error != 0) return@processBody ApiResponse(isError = true, error = it.msg)
    val body = it.result as JsonObject
    val arrayBody = body["artists"].asJsonArray
    val userArtists = arrayBody.map { data -> ArtistMapper.toArtist(data.asJsonObject) }
    artistDao.insertArtistsList(userArtists)
    // The returned data is true when no artists came back; the list itself is not returned.
    return@processBody ApiResponse(data = userArtists.isEmpty())
}
