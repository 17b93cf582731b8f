/*
 * Loads an album's detail from the remote API and builds an AlbumDetail with its songs attached.
 * fetch calls getAlbumDetail and hands the response to processBody, with AlbumDetailBuilder.invoke
 * as the handler. The builder reads the JSON and writes the album row through albumDao. It then
 * gathers songs, either fetching every track id or reusing a caller-supplied list and fetching
 * only the gaps, and runs them through setSongDownloadInfo before storing the finished detail. An
 * error flag from the server or from fetchSongsByIds ends the build early with an error
 * ApiResponse.
 */
package app.repository

import net.ellazo.ApiException
import app.util.ApiResult
import net.ellazo.ApiResponse
import com.google.gson.JsonObject
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.BaseResponse
import app.util.processBody
import java.util.ArrayList

/**
 * When songs is null every track is fetched; when it is non-null the list is filtered in place
 * during the build.
 */
class AlbumDetailFetch(private val repository: AlbumRepository, private val albumId: String, private val songs: ArrayList<Song>?) {
    suspend fun fetch(): ApiResult<AlbumDetail> {
        val apiResult = repository.albumApi.getAlbumDetail(albumId)
        return apiResult.processBody(AlbumDetailBuilder(albumId, songs, repository)::invoke)
    }

    private class AlbumDetailBuilder(private val albumId: String, private val songs: ArrayList<Song>?, private val repository: AlbumRepository) {
        suspend fun invoke(response: BaseResponse<JsonObject>): ApiResponse<AlbumDetail> {
            // A nonzero error code returns at once with the server message, before anything is
            // written locally.
            if (response.error != 0) {
                return ApiResponse(true, response.msg)
            }
            // Only id is read without a presence check; every other field falls back to an empty
            // string, false or 0 when it is missing or JSON null.
            val body = response.result!! as JsonObject
            val albumJson = body.getAsJsonObject("album")

            val album = AlbumDetail(
                id = albumJson.get("id").asString,
                albumTitle = if (albumJson.has("albumTitle") && !albumJson.get("albumTitle").isJsonNull) albumJson.get("albumTitle").asString else "",
                albumArtist = if (albumJson.has("albumArtist") && !albumJson.get("albumArtist").isJsonNull) albumJson.get("albumArtist").asString else "",
                albumArtistId = if (albumJson.has("albumArtistId") && !albumJson.get("albumArtistId").isJsonNull) albumJson.get("albumArtistId").asString else "",
                photo = if (albumJson.has("photo") && !albumJson.get("photo").isJsonNull) albumJson.get("photo").asString else "",
                thumbnail = if (albumJson.has("thumbnail") && !albumJson.get("thumbnail").isJsonNull) albumJson.get("thumbnail").asString else "",
                isFollowing = if (albumJson.has("isFollowing") && !albumJson.get("isFollowing").isJsonNull) albumJson.get("isFollowing").asBoolean else false,
                shareLink = if (albumJson.has("shareLink") && !albumJson.get("shareLink").isJsonNull) albumJson.get("shareLink").asString else "",
                updatedAt = if (albumJson.has("updatedAt") && !albumJson.get("updatedAt").isJsonNull) albumJson.get("updatedAt").asString else "",
                releaseAt = if (albumJson.has("releaseAt") && !albumJson.get("releaseAt").isJsonNull) albumJson.get("releaseAt").asString else "",
                totalVisit = if (albumJson.has("totalVisit") && !albumJson.get("totalVisit").isJsonNull) albumJson.get("totalVisit").asInt else 0,
                todayVisit = if (albumJson.has("todayVisit") && !albumJson.get("todayVisit").isJsonNull) albumJson.get("todayVisit").asInt else 0
            )
            // trackIds keeps the server order and is the list that fetched or given songs are
            // matched against below.
            album.trackIds.apply {
                addAll(
                    if (albumJson.has("trackIds") && !albumJson.get("trackIds").isJsonNull) {
                        albumJson.get("trackIds").asJsonArray.map { it.asString }
                    } else {
                        emptyList()
                    }
                )
            }
            // The album row is written before the songs are fetched, so it stays updated even if a
            // later step returns an error.
            repository.albumDao.updateAlbum(album.toAlbum())

            if (songs == null) {
                val result = repository.fetchSongsByIds(albumId, album.trackIds)
                if (result.first) {
                    // The first element of the result is an error flag; the third, when present,
                    // is wrapped in ApiException to build the message.
                    return ApiResponse(true, error = result.third?.let { ApiException(it).message })
                }
                album.songsList.addAll(result.second)
            } else {
                // Songs already given are kept; only the track ids still missing are fetched.
                songs.retainAll { album.trackIds.contains(it.songId) }
                // After this, missingIds holds only ids still missing, e.g. ids [a,b,c] with given
                // songs [a,x] leave [b,c] to fetch.
                val missingIds = ArrayList(album.trackIds)
                missingIds.removeAll(songs.map { it.songId }.toSet())
                // When the given songs cover every track id, no network call is made.
                if (missingIds.isEmpty()) {
                    album.songsList.addAll(songs)
                } else {
                    val result = repository.fetchSongsByIds(albumId, missingIds)
                    if (result.first) {
                        return ApiResponse(true, error = result.third?.let { ApiException(it).message })
                    }
                    // Given songs are added before fetched ones, so they win the songId dedup
                    // below.
                    album.songsList.addAll(songs)
                    album.songsList.addAll(result.second)
                }
            }
            album.songsList.apply {
                val r = repository.songUseCases.setSongDownloadInfo(this, false)
                // distinctBy keeps the first song for each songId, so [a, b, a] becomes [a, b];
                // the list is then refilled in place.
                val distinctSongs = r.distinctBy { it.songId }
                clear()
                addAll(distinctSongs)
            }
            // Saving and marking happen only after every fetch has succeeded.
            repository.saveAlbumDetail(album)
            repository.markAlbumNotUpdated(albumId)
            return ApiResponse(data = album)
        }
    }
}
