/*
 * Runs a search inside a cold flow. The body is mapped to success or error, and each result entry
 * is converted by its type string. The songs go to songStore with download=false before the list
 * is emitted. A failure becomes a Resource.Error that carries either the server message or a
 * string resource id.
 */
package app.repository

import app.data.song.SetSongDownloadInfo
import app.util.ApiResult
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.main.HomeApi
import com.valnodex.data.remote.requests.SearchRequest
import kotlinx.coroutines.flow.flow
import net.ellazo.ApiResponse
import net.ellazo.GeneralError

internal class HomeRepository(
    private val api: HomeApi,
    private val songStore: SetSongDownloadInfo
) {

    fun searchForQuery(
        body: SearchRequest
    ) = flow {

        // Success needs error 0 and a non-null result. Every other case becomes an error that
        // carries it.msg.
        val response = processBody(api.search(body)) {
            if (it.error == 0 && it.result != null)
                ApiResponse(data = it)
            else if (it.error == 0 && it.msg != null)
                ApiResponse(isError = true, message = it.msg)
            else
                ApiResponse(isError = true, message = it.msg)
        }
        when (response) {

            is ApiResult.Success -> {

                val data = mutableListOf<Any?>()

                response.value.result!!.forEach { search ->

                    val item = when (search.type) {

                        "video" -> search.toVideo()
                        "song" -> search.toSong()
                        "artist" -> search.toArtist()
                        "album" -> search.toAlbum()
                        "playlist" -> search.toPlaylist()
                        else -> null
                    }
                    // A null item, such as one from an unrecognised type, is skipped, so the list
                    // can be shorter than the response. For example, five entries with one
                    // "podcast" give four items.
                    item?.let { data.add(item) }
                }

                // Only Song instances are passed to the store. This runs before emit, so
                // collectors get the list only after setSongDownloadInfo returns.
                songStore.setSongDownloadInfo(
                    data.filterIsInstance<Song>(),
                    download = false
                )

                emit(Resource.Success(data))
            }

            is ApiResult.Failure -> {

                when (val error = response.error) {

                    is GeneralError.ApiError -> {
                        emit(
                            Resource.Error(
                                errorMessage = error.message,
                            )
                        )
                    }

                    is GeneralError.NetworkError -> {
                        // Network failures carry a string resource id rather than a message,
                        // unlike API errors.
                        emit(
                            Resource.Error(
                                errorInt = R.string.internet_problem_try_again,
                            )
                        )
                    }

                    is GeneralError.UnknownError -> {
                        emit(
                            Resource.Error(
                                errorInt = R.string.failed_to_load,
                            )
                        )
                    }
                }
            }
        }
    }

}
