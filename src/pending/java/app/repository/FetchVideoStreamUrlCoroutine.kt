package app.repository

import repositories.HomeRepository
import app.json.Gson
import com.google.gson.reflect.TypeToken
import com.valnodex.data.remote.responses.music_video.MusicVideoUrl
import network.ApiResponse
import app.util.Failure
import app.util.Success
import result.processBody

class FetchVideoStreamUrlCoroutine(
    private val homeRepository: HomeRepository,
    private val videoId: String
) {
    suspend fun fetch(): ApiResponse<String> {
        val response = homeRepository.api.getVideoStreamUrl(videoId, "auto")
        // The body is taken as a raw string because it is encrypted; decryption uses the current
        // access token as its key.
        return when (val result = response.processBody { content: String -> ApiResponse(data = content) }) {
            is Success -> {
                val decryptedJson = homeRepository.crypto.decryptJson(result.data, homeRepository.preferences.accessToken)
                if (decryptedJson != null) {
                    val musicVideoUrl = Gson().fromJson<MusicVideoUrl>(
                        decryptedJson,
                        object : TypeToken<MusicVideoUrl>() {}
                    )
                    // Error 0 yields the link, 403 is passed on as an error code, and other values
                    // carry the server message.
                    when (musicVideoUrl.error) {
                        0 -> ApiResponse(data = musicVideoUrl.link)
                        403 -> ApiResponse(error = true, errorCode = 403)
                        else -> ApiResponse(error = true, message = musicVideoUrl.msg)
                    }
                } else {
                    // A null decryption result is reported as a generic error with no code or
                    // message.
                    ApiResponse(error = true)
                }
            }
            is Failure -> ApiResponse(error = true)
        }
    }
}
