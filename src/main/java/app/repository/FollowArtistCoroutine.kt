/*
 * Toggles following of an artist through the API and mirrors the returned follow state into the
 * local database. A nonzero error code returns an error carrying the server message.
 */
package app.repository

import app.util.ApiResult
import com.google.gson.JsonObject
import app.util.processBody
import net.ellazo.ApiResponse

suspend fun ArtistRepository.followArtist(artistId: String): ApiResult<Boolean> =
    artistApi.followOrUnFollowArtist(artistId).processBody { body ->
        if (body.error != 0) {
            ApiResponse(isError = true, error = body.msg)
        } else {
            val result = body.result as JsonObject
            // The new state comes from the response rather than from the caller, so one call can
            // follow or unfollow.
            val isFollowing = result.get("isFollowing").asBoolean

            // Update artist status in db
            artistDao.setArtistFollowedState(artistId, isFollowing)

            // If result was unfollow, delete from db
            if (!isFollowing) {
                // A null artist row means there is nothing to delete, so the step is skipped.
                artistDao.getArtist(artistId)?.let {
                    artistDao.deleteArtist(it)
                }
            }

            ApiResponse(data = isFollowing)
        }
    }
