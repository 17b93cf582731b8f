/*
 * A cold flow: each collection sends one delete-history request and reports it as Resource values,
 * Loading first and then Success or an Error. processBody turns the HTTP result into Success or
 * Failure, and the body check below decides which replies count as failures.
 */
package app.search

import app.util.Failure
import app.util.Success
import app.util.processBody
import app.repository.ApiResponse
import com.valnodex.data.remote.BaseResponse
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.DeleteHistoryItemRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.ellazo.GeneralError
import repositories.HomeRepository

/**
 * Deletes one history entry on the server (an empty id clears the whole history), emitting
 * Loading, then Success or the error, as SearchHistoryFlow does for reading it.
 */
fun deleteHistoryItemCoroutine(id: String, homeRepository: HomeRepository): Flow<Resource<*>> = flow {
    // Loading goes out before the request, so a collector can show progress while it waits.
    emit(Resource.Loading<Any>())
    val res = homeRepository.api.deleteItemFromHistory(DeleteHistoryItemRequest(id))
    // A body with error 0 succeeds and carries the whole reply; any other code fails with the
    // server's msg as its text.
    val response = processBody(res) { data: BaseResponse<Any> ->
        if (data.error == 0) ApiResponse(data = data) else ApiResponse<BaseResponse<Any>>(isError = true, error = data.msg)
    }
    // ApiError keeps the server's text for the Error; network and unknown failures carry only a
    // string resource id.
    when (response) {
        is Success -> emit(Resource.Success(response.data))
        is Failure -> when (val error = response.error) {
            is GeneralError.ApiError -> emit(Resource.Error<Any>(message = error.message))
            is GeneralError.NetworkError -> emit(Resource.Error<Any>(msgId = R.string.internet_problem_try_again))
            is GeneralError.UnknownError -> emit(Resource.Error<Any>(msgId = R.string.failed_to_load))
        }
    }
}
