/*
 * Sends a like or unlike request and returns the server's added flag. A failed HTTP status, a
 * missing body, a nonzero error field or any exception returns a plain error.
 */
package app.repository

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SingleIDRequest

suspend fun SongRepository.LikeUnlikeSongCoroutine(request: SingleIDRequest): Resource<Boolean> {
    return try {
        val response = songApi.likeUnlikeSong(request)

        if (!response.raw().isSuccessful || response.body() == null || response.body()!!.get("error")
                .asInt != 0
        ) {
            Resource.Error()
        } else {
            Resource.Success(response.body()!!.get("added").asBoolean)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Resource.Error()
    }
}
