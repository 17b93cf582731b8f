/*
 * Asks the auth API to delete one device and turns the reply into an ApiResult.
 */
package app.repository

import app.util.processBody
import app.util.ApiResult

class DeleteDeviceRequest(
    private val repository: AuthRepository,
    private val deviceId: String
) {
    suspend fun execute(): ApiResult<Boolean> {
        val res = repository.api.deleteDevice(deviceId)
        return processBody(res) { response ->
            if (response.error == 0) {
                ApiResponse(
                    isError = false, data = true
                )
            } else {
                // Any other code yields an error carrying the server message.
                ApiResponse(
                    isError = true,
                    error = response.msg
                )
            }
        }
    }
}
