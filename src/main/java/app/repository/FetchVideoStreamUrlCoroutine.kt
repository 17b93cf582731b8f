/*
 * Fetches the stream link for one video. The response body is read as a string and passed with the
 * stored access token to AesKt.decryptJson. The returned JSON is then parsed into a MusicVideoUrl,
 * and that object's error code picks the outcome.
 */
package app.repository

import repositories.HomeRepository
import app.core.AesKt
import app.util.ApiResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnodex.data.remote.responses.music_video.MusicVideoUrl
import net.ellazo.ApiResponse
import app.util.Failure
import app.util.Success
import app.util.processBody

class FetchVideoStreamUrlCoroutine(
    private val homeRepository: HomeRepository,
    private val videoId: String
) {
    suspend fun fetch(): ApiResponse<String> {
        // The second argument is fixed to "auto" for every call.
        val response = homeRepository.api.getVideoStreamUrl(videoId, "auto")
        return when (val result = response.processBody { content: String -> ApiResponse(data = content) }) {
            is Success -> {
                val decryptedJson = AesKt.decryptJson(result.data, homeRepository.preferences.accessToken)
                if (decryptedJson != null) {
                    val musicVideoUrl = Gson().fromJson(
                        decryptedJson,
                        object : TypeToken<MusicVideoUrl>() {}
                    )
                    // Code 0 returns the link, and 403 sets errorId 403 with no message. Any other
                    // code carries the server's msg as the error text.
                    when (musicVideoUrl.error) {
                        0 -> ApiResponse(data = musicVideoUrl.link)
                        403 -> ApiResponse(isError = true, errorId = 403)
                        else -> ApiResponse(isError = true, error = musicVideoUrl.msg)
                    }
                } else {
                    // A null result from decryptJson, like a Failure from processBody, gives a
                    // bare error with no message and no id.
                    ApiResponse(isError = true)
                }
            }
            is Failure -> ApiResponse(isError = true)
        }
    }
}
