/*
 * Uploads an avatar part and reads the JSON reply: an error of 0 yields the new avatar string,
 * otherwise an error carrying msg when present.
 */
package app.repository

import app.util.processBody
import com.google.gson.JsonObject
import okhttp3.MultipartBody

internal suspend fun ProfileRepository.changeAvatar(avatarPart: MultipartBody.Part) = processBody(api.changeAvatar(avatarPart)) { wrapper: JsonObject ->
    val error = wrapper.get("error").asInt
    val data = if (error == 0) {
        ApiResponse(data = wrapper.get("avatar").asString)
    } else {
        val msg = if (wrapper.has("msg")) wrapper.get("msg").asString else null
        ApiResponse(isError = true, error = msg)
    }
    data
}
