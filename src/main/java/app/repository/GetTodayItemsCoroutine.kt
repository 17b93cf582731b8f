/*
 * Builds a flow that loads the home items for Iran or for the world, caches the reply and emits
 * loading, success or error states. Collectors see Loading(true) first, then a Success or Error,
 * then Loading(false). The body is parsed as JSON and mapped by HomeItemsMapper into entities. It
 * is then written with its home type to today.json in the cache directory and turned by the
 * repository into a TodayContainer.
 */
package app.repository

import repositories.HomeRepository
import model.Country
import com.google.gson.JsonParser
import app.musicvideo.ui.HomeItemsMapper
import app.model2.TodayContainer
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import kotlinx.coroutines.flow.flow
import net.ellazo.GeneralError
import java.io.File

fun getTodayItems(repository: HomeRepository, homeType: Country): Flow<Resource<TodayContainer>> = flow {
    emit(Resource.Loading(true))
    // Every country other than Iran uses the world endpoint.
    repository.api.let { if (homeType != Country.Iran) it.getWorldHomeItems() else it.getIranHomeItems() }
        .processBody { body ->
            var result: TodayContainer? = null
            if (body != null) {
                try {
                    val json = body.string()
                    if (json.isNotEmpty() || json.startsWith("{")) {
                        val jsonObject = JsonParser.parseString(json).asJsonObject
                        // Only error 0 produces a result; any other code leaves result null, which
                        // later becomes a failed_to_load error.
                        when (jsonObject["error"].asInt) {
                            0 -> {
                                @Suppress("UNCHECKED_CAST")
                                val mediaItems = HomeItemsMapper.toHomeItems(jsonObject["result"].asJsonArray) as List<HomeItemsEntity>
                                // Cache the response together with the home type it was loaded for
                                try {
                                    // Records the home type this reply was loaded for inside the
                                    // cached file.
                                    jsonObject.addProperty("cachedHomeType", homeType.name)
                                    val file = File(repository.cacheDir, "today.json")
                                    file.writeText(jsonObject.toString())
                                } catch (e: Exception) {
                                    // A failed cache write is only logged, so the items are still
                                    // mapped and returned.
                                    e.printStackTrace()
                                }
                                result = repository.mapHomeItems(mediaItems)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (result != null) ApiResponse<TodayContainer>(isError = false, data = result)
            else ApiResponse(true, errorId = R.string.failed_to_load)
        }.also {
            // Network failures map to internet_problem_try_again, API errors keep their own
            // errorId, and unknown errors use failed_to_load.
            when (it) {
                is Success -> emit(Resource.Success(it.value))
                is Failure -> when (val error = it.error) {
                    is GeneralError.ApiError -> emit(Resource.Error(msgId = error.errorId))
                    is GeneralError.NetworkError -> emit(Resource.Error(msgId = R.string.internet_problem_try_again))
                    is GeneralError.UnknownError -> emit(Resource.Error(msgId = R.string.failed_to_load))
                }
            }
        }
    emit(Resource.Loading(false))
}
