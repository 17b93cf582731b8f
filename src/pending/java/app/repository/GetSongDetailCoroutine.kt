package app.repository

import app.data.mapper.SongMapper
import app.util.processBody
import com.valnodex.data.local.models.song.Song
import net.ellazo.ApiResponse

internal suspend fun getSongDetailCoroutine(
    repository: SongRepository,
    songId: String
): ApiResponse<Song> {
    return repository.songApi.getSongDetail(songId)
        .processBody { body ->
            if (body["error"].asInt() == 0) {
                ApiResponse(
                    data = SongMapper.toSong(body["song"].asBody())
                )
            } else {
                ApiResponse(
                    isError = true,
                    error = if (body.has("msg")) body["msg"].asString() else null
                )
            }
        }
}
