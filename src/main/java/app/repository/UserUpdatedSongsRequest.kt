/*
 * Fetches the ids of songs with library updates from the song API and returns the response's
 * idsOldestFirst list as an ApiResult. A non-zero error code yields a failure with the server
 * message.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse
import net.ellazo.ApiResponse

class UserUpdatedSongsRequest(private val repository: SongRepository) {
    suspend fun execute(): app.util.ApiResult<List<String>?> {
        val response = repository.songApi.getSongsUpdateList()
        return processBody(response) { responseBody ->

            if (responseBody.error == 0) {
                // On success the result must be non-null and must be a GetLibraryUpdatesResponse,
                // or the cast throws.
                val songUpdatesResponse = responseBody.result!! as GetLibraryUpdatesResponse
                ApiResponse(
                    isError = false,
                    data = songUpdatesResponse.idsOldestFirst
                )
            } else {
                ApiResponse(isError = true, error = responseBody.msg)
            }

        }

    }
}
