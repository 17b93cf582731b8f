/*
 * Fetches payment gateway data on the IO dispatcher; the parsed body becomes the last ApiResponse
 * argument, with no error check.
 */
package app.repository

import app.util.processBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileRepository.getPaymentGateway(
    url: String,
    authToken: String,
) = withContext(Dispatchers.IO) {
    api.getPaymentGateway(url, authToken).processBody {
        ApiResponse(
            false,
            null, null,
            it
        )
    }
}
