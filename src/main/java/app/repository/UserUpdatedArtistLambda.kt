/*
 * Fetches user-updated artist ids. An error code of zero yields the ids oldest-first, and any
 * other code yields an error carrying the server message.
 */
package app.repository

import app.util.processBody
import net.ellazo.ApiResponse

suspend fun ArtistRepository.userUpdatedArtist() =
    artistApi.getArtistsUpdateList().processBody { response ->
        if (response.error == 0) {
            // result!! throws if a zero-error response has no result.
            val ap = ApiResponse(data = response.result!!.idsOldestFirst)
            ap
        } else {
            val ap = ApiResponse<List<String>>(isError = true, error = response.msg)
            ap
        }
    }
