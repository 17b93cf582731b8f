/*
 * Requests download links for songs, decrypts the response body with the given key and parses it
 * into a list of id and link pairs. Error 0 returns that list, and error 403 returns an error
 * response carrying 403 instead of a message. Decryption or format failures, JSON syntax errors
 * and any other error code all end in an "Unknown Error" response.
 */
package app.repository

import net.ellazo.ApiResponse
import app.util.ApiResult
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.valnodex.data.remote.requests.SongsDownloadLinkRequest
import com.valnodex.data.remote.responses.SongsLinkEntity
import app.core.decryptJson
import app.util.processBody
import java.io.StringReader

class GetSongsLinkCoroutine(
    private val repository: SongRepository,
    private val request: SongsDownloadLinkRequest,
    private val key: String
) {
    suspend operator fun invoke(): ApiResult<ArrayList<SongsLinkEntity>> = repository.songApi.getSongsLink(request).processBody { responseBody ->
        // The response body is encrypted and must decrypt to a JSON object
        val ra = decryptJson(responseBody.charStream().readText(), key).also {
            // A null, empty or not brace-wrapped result is rejected before parsing; for example, a
            // decrypted array starting with "[" fails the startsWith check.
            if (it.isNullOrEmpty() || !it.startsWith("{") || !it.endsWith("}")) {
                return@processBody ApiResponse<ArrayList<SongsLinkEntity>>(true, "Unknown Error", null, null, 0)
            }
        }
        try {
            StringReader(ra!!.trim()).run {
                // Lenient strictness lets the reader accept JSON that strict parsing would refuse;
                // the text is trimmed here, after the brace check ran on the untrimmed string.
                JsonParser.parseReader(JsonReader(this).apply { strictness = Strictness.LENIENT }).asJsonObject.run {
                    if (get("error").asInt == 0) arrayListOf<SongsLinkEntity>().run {
                        get("result").asJsonArray.forEach { linkJson ->
                            val linkJsonObject = linkJson.asJsonObject
                            // Entries without a link are skipped, so the list can be shorter than
                            // the result array, or empty.
                            if (linkJsonObject.has("link")) add(
                                SongsLinkEntity(
                                    linkJsonObject.get("id").asString,
                                    linkJsonObject.get("link").asString
                                )
                            )
                        }
                        return@processBody ApiResponse<ArrayList<SongsLinkEntity>>(false, null, null, this, 0)
                    }
                    else if (get("error").asInt == 403) return@processBody ApiResponse<ArrayList<SongsLinkEntity>>(true, null, 403, null, 0)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        // Reached when the error code is neither 0 nor 403, or when parsing threw
        // JsonSyntaxException.
        ApiResponse<ArrayList<SongsLinkEntity>>(true, "Unknown Error", null, null, 0)
    }
}
