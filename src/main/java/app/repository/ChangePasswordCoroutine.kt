/*
 * Sends a password change request and maps the reply's JSON error code to a Boolean ApiResponse.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.ChangePasswordRequest

suspend fun changePassword(repository: ProfileRepository, request: ChangePasswordRequest) =
    repository.api.changePassword(request).processBody { json ->
        if (json["error"].asInt == 0) {
            ApiResponse(isError = false, data = true)
        } else {
            // The message is null when the reply has no msg field.
            ApiResponse<Boolean>(true, json.takeIf { it.has("msg") }?.let { it["msg"].asString })
        }
    }
