/*
 * Wraps video API calls and exposes the video DAO and preferences. Neither method lets an
 * exception escape; each prints the stack trace instead.
 */
package app.repository

import app.core.AesKt
import com.valnodex.data.local.dao.MusicVideoDao
import com.valnodex.data.remote.main.VideoApi
import com.valnodex.data.remote.requests.SingleIDRequest
import com.valnodex.utils.AppPreference

class VideoRepository(
    val videoApi: VideoApi,
    val videoDao: MusicVideoDao,
    val preferences: AppPreference,
    dependency: AesKt
) {

    /**
     * Returns updatedAt only if the HTTP call succeeds, the body's error is 0 and the key exists;
     * otherwise, or on any failure, it returns null.
     */
    suspend fun fetchObsaLinUpdatedAt(): String? {
        val response = try {
            videoApi.getObsaLinUpdateAt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return try {

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.get("error").asInt == 0 && body.has("updatedAt"))
                    body.get("updatedAt").asString
                else
                    null
            } else
                null
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * The response is ignored and failures are only printed, so callers get no success signal.
     */
    suspend fun toggleVideoInLibrary(id: String) {
        try {
            val idRequest = SingleIDRequest(id)
            videoApi.addOrRemoveVideoFromLibrary(idRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
