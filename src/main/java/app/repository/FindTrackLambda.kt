/*
 * Turns a title, artist and optional ISRC into a track search result emitted on the collector. The
 * fields are serialized to JSON, encrypted with the stored crypto key and sent as the single
 * "data" property. The response is classified by processBody. A Success is parsed by the
 * repository and emitted. A Failure is mapped to an error resource.
 */
package app.repository

import app.core.encryptAes
import com.google.gson.JsonObject as JsonObjectWrapper
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.SearchBaseResponse
import com.valnodex.data.remote.responses.SearchResponse
import kotlinx.coroutines.flow.FlowCollector
import net.ellazo.GeneralError
import org.json.JSONObject

internal suspend fun FlowCollector<Resource<SearchResponse>>.findTrack(
    repository: ShazamRepository,
    title: String,
    artist: String,
    isrc: String?,
) {
    val jsonObject = JSONObject().apply {
        put("title", title)
        put("artist", artist)
        // A null ISRC is replaced so the "isrc" key is always present in the payload.
        put("isrc", isrc ?: "")
    }.toString()

    val encryptedData = encryptAes(jsonObject, repository.appPreference.getCryptoKey())
    val request = JsonObjectWrapper().apply { addProperty("data", encryptedData) }
    val apiResponse = repository.shazamApi.findTrack(request)

    when (val res = processBody(apiResponse) { it: SearchBaseResponse<JsonObjectWrapper> ->
        when {
            // Only this branch carries data. Both other branches report an error with msg, which
            // may itself be null.
            it.error == 0 && it.result != null -> ApiResponse(data = it)
            it.error == 0 && it.msg != null -> ApiResponse(true, error = it.msg)
            else -> ApiResponse(true, error = it.msg)
        }
    }) {
        is Success -> {
            val resource = res.value
            // The non-null assertion relies on the data branch above, which requires a non-null
            // result.
            val result = resource.result!!
            // The original title is passed to the parser along with the raw result.
            val parsedResponse = repository.parseDeepSearchResponse(result, title)
            emit(Resource.Success(parsedResponse))
        }

        is Failure -> {
            // Only API errors carry the server's message. Network and unknown errors fall back to
            // string resources.
            when (val error = res.error) {
                is GeneralError.ApiError -> {
                    emit(Resource.Error(message = error.message))
                }

                is GeneralError.NetworkError -> {
                    emit(Resource.Error(message = null, R.string.internet_problem_try_again))
                }

                is GeneralError.UnknownError -> {
                    emit(Resource.Error(message = null, R.string.failed_to_load))
                }
            }
        }
    }
}
