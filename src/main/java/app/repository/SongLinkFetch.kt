/*
 * Fetches an encrypted song download link, decrypts the reply with the given key and maps it to a
 * result. Only decrypted text that starts with "{" is parsed as JSON; anything else fails with
 * "NO_MESSAGE".
 */
package app.repository

import app.core.decryptJson
import com.google.gson.JsonParser
import app.util.processBody
import com.valnodex.data.remote.requests.SongDownloadLinkRequest
import app.util.ApiResult
import net.ellazo.ApiResponse

class SongLinkFetch(
    private val repository: SongRepository,
    private val request: SongDownloadLinkRequest,
    private val key: String,
) {
    suspend fun fetch(): ApiResult<String> {
        val response = repository.songApi.getSongLink(request)
        return response.processBody { body ->
            val encoded = body.string()
            // The payload is decrypted with the caller's key (the token the request was made with).
            val decrypted = decryptJson(encoded.trim(), key)
            if (!decrypted.isNullOrEmpty() && decrypted.startsWith("{")) {
                val json = JsonParser.parseString(decrypted).asJsonObject
                // Error 0 yields the link, 403 fails with that code and no message, and any other
                // code fails with the server's msg.
                val error = json.get("error").asInt

                when (error) {
                    0 -> ApiResponse<String>(false, null, null, json.get("link").asString, 0)
                    403 -> {
                        // The 403 is passed as the third argument, which leaves the message null.
                        ApiResponse<String>(true, null, error, null, 0)
                    }

                    else -> {
                        ApiResponse<String>(true, json.get("msg")?.asString, null, null, 0)
                    }
                }

            } else {
                ApiResponse<String>(true, "NO_MESSAGE", null, null, 0)
            }
        }
    }
}
