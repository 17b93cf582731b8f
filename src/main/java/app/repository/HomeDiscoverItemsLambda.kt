/*
 * Loads the home discover items for the user's saved country and emits exactly one Resource to the
 * collector. The raw response's result is wrapped in an ApiResponse for processBody. Its Success
 * becomes a HomeEntity, and each Failure kind is turned into an error carrying its own message id.
 */
package app.repository

import repositories.HomeRepository
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.home.HomeEntity
import model.Country
import app.util.Failure
import app.util.Success
import app.util.processBody
import kotlinx.coroutines.flow.FlowCollector
import net.ellazo.ApiResponse
import net.ellazo.GeneralError

suspend fun HomeDiscoverItemsLambda(
    repository: HomeRepository,
    collector: FlowCollector<Resource<HomeEntity>>
) {
    with(repository) {
        // The country is read once so the endpoint choice and the emitted HomeEntity always agree.
        val country = preferences.country
        // Only Country.Iran takes the Iran endpoint; every other country uses the world endpoint.
        val result = if (country == Country.Iran) {
            api.getIranDiscoverItems()
        } else {
            api.getWorldDiscoverItems()
        }

        when (val processed = result.processBody { resp ->
            val ap = ApiResponse(data = resp.result)
            return@processBody ap
        }) {
            is Success -> {
                collector.emit(
                    Resource.Success(
                        HomeEntity(country, processed.value)
                    )
                )
            }
            is Failure -> {
                when (val error = processed.error) {
                    is GeneralError.ApiError -> {
                        // API errors pass their own message id through instead of a fixed string
                        // resource.
                        collector.emit(Resource.Error(msgId = error.errorId))
                    }
                    is GeneralError.NetworkError -> {
                        collector.emit(Resource.Error(msgId = R.string.internet_problem_try_again))
                    }
                    is GeneralError.UnknownError -> {
                        collector.emit(Resource.Error(msgId = R.string.failed_to_load))
                    }
                }
            }
        }
    }
}
