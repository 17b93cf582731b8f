/*
 * Checks a gift code through the profile API and wraps the parsed result as response data.
 */
package app.repository

import app.util.processBody

class CheckDiscountCodeContinuation(private val repository: ProfileRepository, private val code: String) {
    suspend fun execute() = processBody(
        responseBody = repository.api.checkGiftCode(code)
    ) { result ->
        ApiResponse(data = result)
    }
}
