package app.repository

import app.data.mapper.AlbumMapper
import app.json.JsonBody
import util.processBody
import com.valnodex.data.remote.requests.MultipleIDsRequest
import api.ApiResponse

suspend fun AlbumRepository.userAlbumRequestByIds(request: MultipleIDsRequest): ApiResponse<Boolean> {
        return processBody(albumApi.getAlbumsByIds(request)) { dto ->
            if (dto.error != 0) {
                ApiResponse(true, msg = dto.msg)
            } else {
                val jsonBody = dto.result!! as JsonBody
                // Each element of the "albums" array must be a JSON object, since asObject is
                // called on it before mapping.
                val albums = jsonBody.get("albums").asArray().mutableList().map {
                    AlbumMapper.toAlbum(it.asObject())
                }
                albumDao.insertAlbumsList(albums)
                // Reports true when no albums came back; an empty list is still inserted first and
                // is not an error.
                val data = albums.isEmpty()
                ApiResponse(false, data = data)
            }
        }
    }
