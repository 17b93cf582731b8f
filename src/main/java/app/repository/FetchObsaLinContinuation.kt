/*
 * Emits one page of videos as a single Resource, either success or error. The country preference
 * picks the endpoint, and processBody wraps the raw body. On success the videos are mapped to
 * entities and passed through the library status sync before being emitted. On failure the error
 * type is mapped to a message id.
 */
package app.repository

import repositories.HomeRepository
import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import net.ellazo.ApiResponse
import net.ellazo.GeneralError
import model.Country
import app.util.Failure
import app.util.Success
import app.util.processBody

fun HomeRepository.fetchObsaLin(videoPage: Int): Flow<Resource<List<MusicVideoEntity>>> = flow {
    // Only Country.Iran gets its own endpoint; every other country value uses the world endpoint.
    val response = when (preferences.country) {
        Country.Iran -> api.getIranObsaLin(videoPage)
        else -> api.getWorldObsaLin(videoPage)
    }
    val javelinBody = processBody(response) { body ->
        ApiResponse(data = body)
    }
    when (javelinBody) {
        is Success -> {
            val dbVideos = javelinBody.data.videos
                .map { it.asEntity() }
            // The list emitted is the one returned by the sync, not the list mapped just above.
            val updated = videoStore.libraryStatusSync.syncLibraryStatus(dbVideos)
            emit(Resource.Success(updated))
        }
        is Failure -> {
            when (javelinBody.error) {
                is GeneralError.ApiError -> {
                    // An API error supplies its own message id, while network and unknown errors
                    // use fixed string resources.
                    val errorId = (javelinBody.error as GeneralError.ApiError).errorId
                    emit(Resource.Error(msgId = errorId))
                }
                is GeneralError.NetworkError -> emit(
                    Resource.Error(
                        msgId = R.string.internet_problem_try_again
                    )
                )
                is GeneralError.UnknownError -> emit(
                    Resource.Error(
                        msgId = R.string.failed_to_load
                    )
                )
            }
        }
    }
}
