/*
 * Requests an encrypted download link for a video, decrypts the body with the stored crypto key,
 * and maps the parsed MusicVideoUrl error code to an ApiResponse.
 */
package app.repository

import app.core.decryptJson
import app.util.processBody
import com.google.gson.Gson
import com.valnodex.data.remote.responses.music_video.MusicVideoUrl
import net.ellazo.ApiResponse

suspend fun fetchVideoDownloadUrl(repository: VideoRepository, videoId: String) =
    repository.videoApi.getVideoDownloadUrl(videoId, "auto").processBody {
        when (val json = it.decryptJson(repository.preferences.getCryptoKey())) {
            null -> ApiResponse(isError = true)
            else -> if (json.isEmpty() || !json.startsWith("{")) ApiResponse(true) else {
                val musicVideoUrl = Gson().fromJson(json, MusicVideoUrl::class.java)
                when (musicVideoUrl.error) {
                    0 -> ApiResponse(isError = false, data = musicVideoUrl.link)
                    // A 403 is reported by errorId rather than by the server message.
                    403 -> ApiResponse(isError = true, errorId = 403)
                    else -> ApiResponse(true, musicVideoUrl.msg)
                }
            }
        }
    }
