package app.util

import net.ellazo.ApiResponse
import net.ellazo.ApiResult
import net.ellazo.GeneralError
import net.ellazo.GeneralError.ApiError
import net.ellazo.GeneralError.NetworkError
import net.ellazo.GeneralError.UnknownError
import net.ellazo.SparseApiError

/**
 * Shared helper utilities for Repository-level parsing.
 */


suspend fun <R, T> processBody(
    result: ApiResult<T, SparseApiError>,
    block: suspend (T) -> ApiResponse<R>,
): RepositoryResult<R, GeneralError> = when (result) {
    is ApiResult.SuccessResult -> {
        val body = result.body
        // The body is asserted non-null on success; an empty success body throws here rather than
        // becoming a Failure.
        val response = block(body!!)
        if (!response.isError) {
            Success(response.data!!)
        } else {
            // A successful HTTP exchange can still carry an error in its body, so it is reported
            // as an API error under code 200.
            Failure(ApiError(errorCode = 200, errorId = response.errorId, errorMessage = response.error))
        }
    }
    is ApiResult.ApiErrorResult -> Failure(ApiError(errorCode = result.code, errorId = null, errorMessage = result.body.msg))
    is ApiResult.NetworkErrorResult -> Failure(NetworkError)
    is ApiResult.UnknownErrorResult -> {
        // Only 4xx codes become API errors; every other code keeps the underlying error as
        // UnknownError.
        when (result.code) {
            // Client error codes are reported as API errors without details
            in 400..499 -> Failure(ApiError(errorCode = result.code, errorId = null, errorMessage = null))
            else -> Failure(UnknownError(error = result.error))
        }
    }
}
