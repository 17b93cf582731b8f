/*
 * Fetches albums for several IDs, saves them locally and reports whether the server returned none.
 */
package app.repository

import app.data.mapper.AlbumMapper
import app.util.ApiResult
import app.util.processBody
import com.google.gson.JsonObject
import com.valnodex.data.remote.requests.MultipleIDsRequest
import net.ellazo.ApiResponse

suspend fun AlbumRepository.userAlbumsByIdsCoroutine(request: MultipleIDsRequest): ApiResult<Boolean> {
        return processBody(albumApi.getAlbumsByIds(request)) { dto ->
            if (dto.error != 0) {
                ApiResponse(true, error = dto.msg)
            } else {
                val jsonBody = dto.result!! as JsonObject
                // The result is read as a JsonObject, and each element of its "albums" array is
                // mapped into an album.
                val albums = jsonBody.get("albums").asJsonArray.map {
                    AlbumMapper.toAlbum(it.asJsonObject)
                }
                albumDao.insertAlbumsList(albums)
                // Zero albums gives true, three give false; the list is stored before this check,
                // even when empty.
                val data = albums.isEmpty()
                ApiResponse(false, data = data)
            }
        }
    }
