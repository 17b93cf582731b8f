/*
 * Fetches the album update list. On error code 0 it casts the result to the library-updates
 * response and returns its ids, oldest first. Otherwise it returns an error with the server
 * message.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse
import net.ellazo.ApiResponse

suspend fun AlbumRepository.userUpdatedAlbumCoroutine() = processBody(
    responseBody = albumApi.getAlbumsUpdateList(),
    converter = { response ->
        if (response.error == 0)
            ApiResponse(data = (response.result!! as GetLibraryUpdatesResponse).idsOldestFirst)
        else
            ApiResponse(isError = true, error = response.msg)
    }
)
