/*
 * Fetches the search history and emits exactly one Resource to the given collector. On success it
 * emits a mixed list of songs, videos, albums, artists and playlists; otherwise it emits an error.
 * processBody turns the raw reply into Success or Failure, and each failure kind becomes its own
 * error.
 */
package app.repository

import repositories.HomeRepository
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.ellazo.GeneralError

class SearchHistoryFlow(private val repository: HomeRepository) {

    suspend fun execute(collector: FlowCollector<Resource<List<Any>>>) {
        val res = repository.api.getSearchHistory()

        // Success needs error 0 and a non-null result. Both other branches build the same error
        // from the server message.
        val historyResponse = processBody(res) { data ->
            if (data.error == 0 && data.result != null) {
                ApiResponse(data = data)
            } else if(data.error == 0 && data.msg != null){
                ApiResponse(isError = true, error = data.msg)
            } else {
                ApiResponse(isError = true, error = data.msg)
            }
        }

        when (historyResponse) {
            is Success -> {
                val result = historyResponse.data.result!!
                // Each item is converted by its type string. Unknown types become null and
                // mapNotNull drops them, so five items with one unknown type give four objects.
                val listObjects = result.mapNotNull { item ->
                    when (item.type) {
                        "song" -> item.toSong()
                        "video" -> item.toVideo()
                        "album" -> item.toAlbum()
                        "artist" -> item.toArtist()
                        "playlist" -> item.toPlaylist()
                        else -> null
                    }
                }

                collector.emit(Resource.Success(listObjects))
            }
            is Failure -> {
                // API errors keep the server text, while network and unknown errors emit a string
                // resource id instead.
                when (val res = historyResponse.error) {
                    is GeneralError.ApiError -> {
                        collector.emit(Resource.Error(message = res.message))
                    }
                    is GeneralError.NetworkError -> {
                        collector.emit(
                            Resource.Error(
                                msgId = R.string.internet_problem_try_again
                            )
                        )
                    }

                    is GeneralError.UnknownError -> {
                        collector.emit(Resource.Error(msgId = R.string.failed_to_load))
                    }
                }
            }
        }

    }
}
