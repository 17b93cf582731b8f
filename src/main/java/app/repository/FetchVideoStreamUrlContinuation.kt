/*
 * Fetches a music video's stream link by requesting it with "auto", decrypting the body with the
 * stored crypto key, and then parsing the JSON.
 */
package app.repository

import app.core.decryptJson
import app.util.processBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnodex.data.remote.responses.music_video.MusicVideoUrl
import net.ellazo.ApiResponse

class FetchVideoStreamUrlContinuation(private val repository: VideoRepository, private val videoId: String) {
    suspend fun execute() = processBody(
        repository.videoApi.getVideoStreamUrl(videoId, "auto")
    ) { body ->
        val decryptedData = decryptJson(body, repository.preferences.getCryptoKey())
        // A result that is empty or has no "{" cannot be JSON, so it becomes a bare error
        // response.
        if (!decryptedData.isNullOrEmpty() && decryptedData.contains("{")) {
            val musicVideoUrl = Gson().fromJson<MusicVideoUrl>(
                decryptedData,
                object : TypeToken<MusicVideoUrl>() {}.type
            )
            // Error 0 returns the link as data. Error 403 gives an error that carries that code
            // instead of a message. Any other code gives an error with the server's message.
            when (musicVideoUrl.error) {
                0 -> ApiResponse<String>(false, null, null, musicVideoUrl.link, 0)
                403 -> ApiResponse<String>(true, null, 403, null, 0)
                else -> ApiResponse<String>(true, musicVideoUrl.msg, null, null, 0)
            }
        } else ApiResponse<String>(true, null, null, null, 0)
    }
}
