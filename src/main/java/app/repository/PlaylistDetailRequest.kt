/*
 * Fetches a playlist's detail from the playlist API and turns it into a PlaylistDetail through the
 * nested mapper, which is handed to processBody as its converter. The mapper parses the playlist
 * JSON and writes the playlist entity to the DAO. It then fills the song list, either by loading
 * every track id or by topping up a caller-given song list with only the missing ids. Last, it
 * attaches download info, drops duplicate song ids, saves the detail and runs the playlist update
 * job before returning.
 */
package app.repository

import app.util.processBody
import com.google.gson.JsonObject
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.ApiException
import app.util.ApiResult
import net.ellazo.ApiResponse

class PlaylistDetailRequest(
    private val repository: PlaylistRepository,
    private val playlistId: String,
    private val songs: ArrayList<Song>?
) {
    /**
     * Only the raw response is fetched here; parsing and all storage writes happen in the mapper
     * passed as converter.
     */
    suspend operator fun invoke(): ApiResult<PlaylistDetail> {
        val response = repository.playlistApi.getPlaylistDetail(playlistId)
        return processBody(
            response,
            converter = PlaylistDetailResponseMapper(
                repository,
                playlistId,
                songs
            )::invoke
        )
    }

    /**
     * Carries the same repository, id and optional songs as the outer request, so that its invoke
     * can be passed as a function reference.
     */
    private class PlaylistDetailResponseMapper(
        private val repository: PlaylistRepository,
        private val playlistId: String,
        private val songs: ArrayList<Song>?
    ) {
        /**
         * Storage is written in a fixed order: the playlist row first, then the saved detail, then
         * the update job, and only after that is the data returned.
         */
        suspend operator fun invoke(response: BaseResponse<JsonObject>): ApiResponse<PlaylistDetail> {
            // Any nonzero code stops here, before any DAO write, and the error response carries no
            // message.
            if (response.error != 0) return ApiResponse(isError = true)

            // The result, the playlist object, id and title are required, so if any of them is
            // missing this throws instead of returning an error response.
            val playlistJson: JsonObject = response.result!!.getAsJsonObject("playlist")
            val id = playlistJson["id"].asString
            val title = playlistJson["title"].asString
            // An optional field that is absent or JSON null falls back to a default: empty for
            // strings and false for booleans, so {"isPrivate": null} gives false.
            val subtitle =
                if (playlistJson.has("subtitle") && !playlistJson["subtitle"].isJsonNull) {
                    playlistJson["subtitle"].asString
                } else {
                    ""
                }
            val photo = if (playlistJson.has("photo") && !playlistJson["photo"].isJsonNull) {
                playlistJson["photo"].asString
            } else {
                ""
            }
            val thumbnail =
                if (playlistJson.has("thumbnail") && !playlistJson["thumbnail"].isJsonNull) {
                    playlistJson["thumbnail"].asString
                } else {
                    ""
                }
            val isFollowing =
                if (playlistJson.has("isFollowing") && !playlistJson["isFollowing"].isJsonNull) {
                    playlistJson["isFollowing"].asBoolean
                } else {
                    false
                }
            val isPrivate =
                if (playlistJson.has("isPrivate") && !playlistJson["isPrivate"].isJsonNull) {
                    playlistJson["isPrivate"].asBoolean
                } else {
                    false
                }
            val updatedAt = if (playlistJson.has("updatedAt") && !playlistJson["updatedAt"].isJsonNull) {
                playlistJson["updatedAt"].asString
            } else {
                ""
            }
            val shareLink = if (playlistJson.has("shareLink") && !playlistJson["shareLink"].isJsonNull) {
                playlistJson["shareLink"].asString
            } else {
                ""
            }
            val canEdit = if (playlistJson.has("canEdit") && !playlistJson["canEdit"].isJsonNull) {
                playlistJson["canEdit"].asBoolean
            } else {
                false
            }
            // The JSON array order is kept, so trackIds follow the server's order; a missing or
            // null array gives an empty list.
            val trackIdsList: List<String> =
                if (playlistJson.has("trackIds") && !playlistJson["trackIds"].isJsonNull) {
                    val trackIds = playlistJson["trackIds"].asJsonArray
                    trackIds.map { it.asString }
                } else {
                    emptyList()
                }
            val playlistDetail = PlaylistDetail(
                id = id,
                title = title,
                subtitle = subtitle,
                photo = photo,
                thumbnail = thumbnail,
                isFollowing = isFollowing,
                isPrivate = isPrivate,
                updatedAt = updatedAt,
                canEdit = canEdit,
                shareLink = shareLink
            )
            // These ids are filled before the song loading below, which reads them.
            playlistDetail.trackIds.addAll(trackIdsList)
            // play list entity
            val playlist = playlistDetail.toPlayList()
            repository.playlistDao.updatePlaylist(playlist)
            // load songs
            if (songs == null) {
                // find all tracks
                val result = repository.loadSongsByIdsInBatches(playlistId, playlistDetail.trackIds)
                // The pair field first flags failure, second holds the loaded songs and third an
                // optional value wrapped in ApiException for its message; on failure the playlist
                // row is already updated but the detail is not saved.
                if (result.first) {
                    return ApiResponse(isError = true, error = result.third?.let { ApiException(it).message })
                } else {
                    playlistDetail.songsList.addAll(result.second)
                }
            } else {
                // keep only the given songs that belong to the playlist
                songs.retainAll { playlistDetail.trackIds.contains(it.songId) }
                // A copy of trackIds, so removing ids below leaves playlistDetail.trackIds whole.
                val idToSearch = ArrayList(playlistDetail.trackIds)
                // given songs may already contain all ids
                idToSearch.removeAll(songs.map { it.songId }.toSet())
                // Example: with trackIds [a,b,c] and given songs for a, c and x, retainAll drops x
                // from the caller's list in place, and idToSearch becomes [b], so only b is
                // loaded.
                if (idToSearch.isEmpty()) {
                    // direct use
                    playlistDetail.songsList.addAll(songs)
                } else {
                    // load
                    val result = repository.loadSongsByIdsInBatches(playlistId, idToSearch)
                    if (result.first) {
                        return ApiResponse(isError = true, error = result.third?.let { ApiException(it).message })
                    } else {
                        // Given songs go first and loaded ones after, so songsList is not in
                        // trackIds order.
                        playlistDetail.songsList.addAll(songs)
                        playlistDetail.songsList.addAll(result.second)
                    }
                }
            }
            // setSongDownloadInfo is called with false, and its result, not songsList, feeds the
            // dedup below.
            val resultedSongs = repository.songUseCases.setSongDownloadInfo(
                playlistDetail.songsList,
                false
            )
            // putIfAbsent keeps the first song for each songId in insertion order, so songs [a, b,
            // a2], where a2 shares a's id, leave [a, b].
            val songsMap = LinkedHashMap<String, Song>()
            resultedSongs.forEach { song ->
                songsMap.putIfAbsent(song.songId, song)
            }
            // songsList is refilled in place, so the saved and returned detail holds only the
            // deduplicated songs with download info.
            playlistDetail.songsList.clear()
            playlistDetail.songsList.addAll(songsMap.values)
            //store details
            repository.savePlaylistDetail(playlistDetail)
            // Start playlist update
            val job = suspend { repository.UpdatePlaylistShouldUpdateCoroutine(playlistId) }
            // withContext waits for the job on the IO dispatcher, so the response comes back only
            // once the update finishes.
            withContext(Dispatchers.IO) {
                job()
            }
            // Success returns the same playlistDetail object that was just saved.
            return ApiResponse(data = playlistDetail)
        }
    }
}
