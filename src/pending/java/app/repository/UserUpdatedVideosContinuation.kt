/*
 * Requests the list of updated videos on the IO dispatcher and maps the reply to an ApiResponse.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.ApiResponse

suspend fun VideoRepository.userUpdatedVideosRequest() = withContext(Dispatchers.IO) {
    videoApi.getVideosUpdateList().processBody {
        // An error code of zero casts result to GetLibraryUpdatesResponse and returns its ids
        // last; any other code sets the first flag to true and passes msg.
        if (this.error == 0) {
            ApiResponse(
                false,
                null,
                null,
                (result as GetLibraryUpdatesResponse).ids
            )
        } else {
            ApiResponse(
                true,
                this.msg,
                null,
                null
            )
        }
    }
}
