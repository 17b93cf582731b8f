/*
 * Maps a raw network result into the app's ApiResult. A success body goes through the caller's
 * converter, and the converted envelope's isError flag decides between Success with its data and
 * Failure. Server error replies, network failures and unknown failures each become a Failure
 * carrying a GeneralError. The extension form just forwards to the function.
 */
package app.util

import net.ellazo.ApiResponse
import net.ellazo.ApiResult as NetworkResult
import net.ellazo.GeneralError
import net.ellazo.GeneralError.ApiError
import net.ellazo.GeneralError.NetworkError
import net.ellazo.GeneralError.UnknownError
import net.ellazo.SparseApiError

/**
 * Shared helper utilities for Repository-level parsing.
 */


suspend fun <R, T> processBody(
    responseBody: NetworkResult<T, SparseApiError>,
    converter: suspend (T) -> ApiResponse<R>,
): ApiResult<R> = when (responseBody) {
    is NetworkResult.SuccessResult<*> -> {
        @Suppress("UNCHECKED_CAST")
        val body = responseBody.body as T
        val response = converter(body!!)
        if (!response.isError) {
            Success(response.data!!)
        } else {
            // The status is fixed at 200 because the request itself succeeded; the error id and
            // message come from the converted envelope.
            Failure(ApiError(200, response.errorId, response.error))
        }
    }
    is NetworkResult.ApiErrorResult<*> -> Failure(ApiError(responseBody.code, null, (responseBody.body as SparseApiError).msg))
    is NetworkResult.NetworkErrorResult -> Failure(NetworkError.INSTANCE)
    is NetworkResult.UnknownErrorResult -> {
        // For example, code 404 becomes ApiError(404, null, null), while code 500 becomes
        // UnknownError with the reported error.
        when (responseBody.code) {
            // Client error codes are reported as API errors without details
            in 400..499 -> Failure(ApiError(responseBody.code, null, null))
            else -> Failure(UnknownError(responseBody.error))
        }
    }
    else -> throw NoWhenBranchMatchedException()
}

/** The same, called on the network result. */
@JvmName("processBodyOf")
suspend fun <R, T> NetworkResult<T, SparseApiError>.processBody(
    converter: suspend (T) -> ApiResponse<R>,
): ApiResult<R> = processBody(this, converter)
