/*
 * Uploads a new playlist cover and, on success, updates the local playlist before returning the
 * server's result. A nonzero error or a missing result gives a failure response with the server's
 * message and skips the local update.
 */
package app.repository

import net.ellazo.ApiResponse
import app.util.processBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PlaylistCoverUpdater(
    private val repository: PlaylistRepository,
    private val playlistId: RequestBody,
    private val coverPart: MultipartBody.Part,
) {
    suspend fun update() = repository.playlistApi.changeCover(playlistId, coverPart).processBody { body ->
        if (body.error != 0 || body.result == null) {
            ApiResponse(true, error = body.msg)
        } else {
            // The id is the text the request body carries, read back out of it.
            val idString = okio.Buffer().also { playlistId.writeTo(it) }.readUtf8()
            // This is non-null here, since the branch above already caught a null result.
            val result = body.result!!
            withContext(Dispatchers.IO) {
                UpdatePlaylistOnCoverChangedCoroutine(repository, result, idString).execute()
            }
            ApiResponse(data = body.result)
        }
    }
}
