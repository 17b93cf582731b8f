package app.repository

import app.util.Success
import app.util.processBody

// Cached packages are returned without a new request; a successful response is cached
suspend fun ProfileRepository.purchaseInfoCoroutine() =
    packages?.let {
        // Cached packages are returned as an immediate success, so they never refresh once set.
        Success(it)
    } ?: processBody(
        responseBody = api.getPackages(),
        converter = { response ->
            if (response.error == 0) {
                // Only a response with error zero is cached, so errors are retried on the next
                // call.
                packages = response
                ApiResponse(data = response)
            } else
                ApiResponse(isError = true, error = response.msg)
        }
    )
