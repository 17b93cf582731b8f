package app.repository

import app.core.decryptJson
import app.profile.support.TimeFormatter
import app.util.processBody
import com.valnodex.data.remote.requests.SongDownloadLinkRequest
import net.ellazo.ApiResponse

class SongLinkFetch(
    private val repository: SongRepository,
    private val request: SongDownloadLinkRequest,
    private val songId: String,
) {
    suspend fun fetch(): ApiResponse<String> {
        val response = repository.songApi.getSongLink(request)
        return response.processBody { body ->
            val encoded = body.a()
            // The payload is decrypted with songId as the key input, so the same songId must reach
            // this class that the request was made for.
            val decrypted = decryptJson(xk.k0_2.b(encoded), songId)
            // Anything that is not a JSON object after decryption is reported as an error with the
            // fixed text "NO_MESSAGE".
            if (!decrypted.isNullOrEmpty() && decrypted.startsWith("{")) {
                val json = TimeFormatter.parseJson(decrypted).m()
                val error = json.s("error").f()

                // Error 0 yields the link; 403 carries only the numeric errorId; any other code
                // passes the server's "msg" text through.
                when (error) {
                    0 -> ApiResponse(data = json.s("link").o())
                    403 -> {
                        ApiResponse(true, errorId = error)
                    }

                    else -> {
                        ApiResponse(true, error = json.s("msg").o())
                    }
                }

            } else {
                ApiResponse(true, error = "NO_MESSAGE")
            }
        }
    }
}
