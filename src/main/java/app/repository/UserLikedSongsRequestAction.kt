/*
 * Refreshes the locally stored liked songs from the server. The action first has the repository
 * sync its liked-songs timestamp, then fetches the likes and passes the body to LikedSongsSaver.
 * When the error code is zero, the saver clears the liked-songs table and refills it from the
 * response's likes array.
 */
package app.repository

import com.google.gson.JsonObject
import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.remote.BaseResponse
import app.data.mapper.toSong
import app.util.processBody

class UserLikedSongsRequestAction(private val repository: SongRepository) {
    suspend operator fun invoke(): Any? {
        repository.syncLikedSongsTimestamp()
        return repository.songApi.getLikedSongs()
            .processBody(LikedSongsSaver(repository)::invoke)
    }

    class LikedSongsSaver(private val repository: SongRepository) {
        suspend operator fun invoke(entity: BaseResponse<JsonObject>): net.ellazo.ApiResponse<Unit> {
            if (entity.error != 0) return ApiResponse(isError = true, error = entity.msg)

            // The table is cleared before mapping, so an empty likes array leaves it empty.
            repository.likedSongsDao.clearTable()
            (entity.result!! as JsonObject)["likes"].asJsonArray.map {
                it.asJsonObject.toSong()
            }.let {
                if (it.isNotEmpty()) {
                    val likedSongs = it.map {song ->
                        LikedSong.fromSong(song)
                    }
                    repository.likedSongsDao.insertNewSongs(likedSongs)
                }
            }

            return ApiResponse(data = Unit)
        }
    }
}
