/*
 * Fetches stream links for songs and maps the API outcome to a FetchResult. A successful body is
 * Base64-decoded, decrypted with trackKey and parsed as JSON. Error code 0 gives an id-to-link map
 * plus the expiry read from the expiresAt header, 403 gives LicenseFailure, and any other code
 * gives FetchError with the message.
 */
package app.repository

import app.core.decryptJson
import app.playback.FetchResult
import app.playback.TimeOffsetParser
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.valnodex.data.remote.requests.SongsDownloadLinkRequest
import java.io.StringReader
import java.util.Calendar
import java.util.TimeZone
import net.ellazo.ApiResult
import net.ellazo.SparseApiError
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeBase64

class SongStreamLinksFetch(
    private val repository: SongRepository,
    private val request: SongsDownloadLinkRequest,
    private val trackKey: String
) {
    suspend operator fun invoke(): FetchResult = when (val response = repository.songApi.getSongsLink(request)) {
        is ApiResult.SuccessResult<*> -> {
            // A missing or blank header gives null, and so does a value parseExpiresAtMs cannot
            // read.
            val expiresAtMs = response.headers
                ?.get("expiresAt")
                ?.trim()
                ?.ifEmpty { null }
                ?.let { expiresAtValue ->
                    parseExpiresAtMs(expiresAtValue)
                }
            // A missing body, invalid Base64 or a blank result leaves this null, which falls to
            // FetchError(null).
            val bodyString = (response.body as ResponseBody?)?.string()?.decodeBase64()?.utf8()?.decryptJson(trackKey)?.trim()?.ifEmpty { null }
            // Only object-shaped bodies are parsed; arrays or plain text become FetchError(null).
            if (bodyString?.startsWith("{") == true) {
                try {
                    val reader = JsonReader(StringReader(bodyString))
                    reader.strictness = Strictness.LENIENT
                    val rootObject = Streams.parse(reader).asJsonObject
                    val message = (rootObject["msg"] as? JsonPrimitive)?.asString
                    // A missing error field yields null and lands in the else branch.
                    when (rootObject["error"]?.asInt) {
                        0 -> {
                            val map = hashMapOf<String, String>()
                            val resultArray = rootObject["result"] as? JsonArray
                            // With no result array the map stays empty; a repeated id keeps its
                            // last link.
                            resultArray?.forEach { element ->
                                val videoObject = element as? JsonObject ?: return@forEach
                                val id = (videoObject["id"] as? JsonPrimitive)?.asString ?: return@forEach
                                val link = (videoObject["link"] as? JsonPrimitive)?.asString ?: return@forEach
                                if (id.isEmpty() || link.isEmpty()) return@forEach
                                map[id] = link.sanitize()
                            }
                            FetchResult.FetchSuccess(
                                links = map,
                                expiresAt = expiresAtMs
                            )
                        }
                        403 -> FetchResult.LicenseFailure
                        else -> FetchResult.FetchError(message)
                    }
                } catch (e: Exception) {
                    // Any parse failure, such as a non-object root or a non-numeric error field,
                    // becomes FetchError without a message.
                    e.printStackTrace()
                    FetchResult.FetchError(null)
                }
            } else {
                FetchResult.FetchError(null)
            }
        }
        is ApiResult.ApiErrorResult<*> -> FetchResult.FetchError((response.body as SparseApiError).msg)
        is ApiResult.NetworkErrorResult -> FetchResult.NetworkFailure
        is ApiResult.UnknownErrorResult -> if (response.code >= 500) {
            // Status codes of 500 and above count as network failures; lower codes become
            // FetchError(null).
            FetchResult.NetworkFailure
        } else {
            FetchResult.FetchError(null)
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Accepts either a number or a date-time string and returns epoch milliseconds, or null when
     * neither form parses.
     */
    private fun parseExpiresAtMs(expiresAtValue: String): Long? {
        val numericValue = expiresAtValue.toBigDecimalOrNull()
        if (numericValue != null) {
            // Fractions are truncated, so 1700000000.9 becomes 1700000000 seconds and then
            // 1700000000000 ms.
            val longValue = numericValue.toLong()
            // Values up to 1e11 are taken as seconds, larger ones as milliseconds
            return if (longValue > 0L) {
                if (longValue <= 100000000000L) longValue * 1000 else longValue
            } else {
                // Zero and negative numbers are rejected.
                null
            }
        }
        // The groups are read as year, month, day, hour, minute, optional second, fraction and
        // offset.
        val match = TimeOffsetParser.DATE_TIME_REGEX.matchEntire(expiresAtValue) ?: return null
        val groups = match.groupValues
        return try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Clearing first keeps the current time's milliseconds out of the result.
            calendar.clear()
            // Out-of-range fields such as month 13 then throw when timeInMillis is read, and this
            // returns null.
            calendar.isLenient = false
            calendar.set(
                groups[1].toInt(),
                groups[2].toInt() - 1,
                groups[3].toInt(),
                groups[4].toInt(),
                groups[5].toInt(),
                groups[6].ifEmpty { "0" }.toInt()
            )
            // Digits are padded or cut to three, so "5" gives 500 ms and "123456" gives 123.
            val fractionMillis = groups[7].ifEmpty { null }?.padEnd(3, '0')?.substring(0, 3)?.toInt() ?: 0
            calendar.timeInMillis + fractionMillis - TimeOffsetParser.parseOffset(groups[8])
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/** Written here (the helper is missing): a link is used without surrounding blanks. */
private fun String.sanitize(): String = trim()
