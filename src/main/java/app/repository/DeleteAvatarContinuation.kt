/*
 * Asks the profile API to delete the avatar and maps its JSON reply to a response.
 */
package app.repository

import app.util.processBody
import com.google.gson.JsonObject

class DeleteAvatarContinuation(private val repository: ProfileRepository) {
    suspend operator fun invoke() = processBody(
        responseBody = repository.api.deleteAvatar()
    ) { jsonBody: JsonObject ->
        if (jsonBody.get("error").asInt == 0) {
            val result = true
            ApiResponse(data = result)
        } else {
            val error = if (jsonBody.has("msg")) jsonBody.get("msg").asString else null
            ApiResponse(isError = true, error = error)
        }
    }
}
