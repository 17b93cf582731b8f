/*
 * Sends a delete-history request for one item and reports the outcome to a flow collector as a
 * Resource: true on success, or an error carrying either the server message or a string resource
 * chosen by error type.
 */
package app.repository

import repositories.HomeRepository
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.DeleteHistoryItemRequest
import net.ellazo.ApiResponse
import net.ellazo.GeneralError
import kotlinx.coroutines.flow.FlowCollector

class DeleteItemFromHistoryCoroutine(
    private val itemId: String,
    private val repository: HomeRepository
) {
    suspend fun execute(collector: FlowCollector<Resource<Boolean>>) {
        val request = DeleteHistoryItemRequest(itemId)
        val body = repository.api.deleteItemFromHistory(request)
        // An error code of 0 is treated as success; otherwise the server message is passed on as
        // an error.
        val result = processBody(body) { response ->
            if (response.error == 0) {
                ApiResponse(data = response)
            } else {
                ApiResponse(true, response.msg)
            }
        }
        when (val r = result) {
            is Success -> {
                collector.emit(Resource.Success(true))
            }

            is Failure -> {
                // Network and unknown failures carry no text, only a string resource ID for the UI
                // to resolve.
                when (val e = r.error) {
                    is GeneralError.ApiError -> {
                        collector.emit(Resource.Error(e.message))
                    }

                    is GeneralError.NetworkError -> {
                        collector.emit(Resource.Error(null, R.string.internet_problem_try_again))
                    }

                    is GeneralError.UnknownError -> {
                        collector.emit(Resource.Error(null, R.string.request_failed))
                    }
                }
            }
        }
    }
}
