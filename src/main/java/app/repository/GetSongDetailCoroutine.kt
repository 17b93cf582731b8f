/*
 * Fetches one song's detail from the server and maps the JSON reply into a Song, or into an error
 * result when error is nonzero. The top-level function does the work, and the class wraps it as a
 * suspend function value that takes a CoroutineScope.
 */
package app.repository

import app.data.mapper.SongMapper
import app.util.processBody
import app.util.ApiResult
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.CoroutineScope
import net.ellazo.ApiResponse

internal suspend fun getSongDetailCoroutine(
    repository: SongRepository,
    songId: String
): ApiResult<Song> {
    return repository.songApi.getSongDetail(songId)
        .processBody { body ->
            if (body["error"].asInt == 0) {
                ApiResponse(
                    data = SongMapper.toSong(body["song"].asJsonObject)
                )
            } else {
                // Unlike the playlist calls, this reply's error text is read from the msg key.
                ApiResponse<Song>(
                    isError = true,
                    error = if (body.has("msg")) body["msg"].asString else null
                )
            }
        }
}

/** The song's detail from the server (song/detail), as SongDetailPlayCoroutine runs it off the main thread. */
class GetSongDetailCoroutine(private val songId: String, private val repository: SongRepository) : suspend (CoroutineScope) -> ApiResult<Song> {
    /**
     * The scope argument is unused, so the call runs in whatever context invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = getSongDetailCoroutine(repository, songId)
}
