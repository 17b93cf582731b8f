package app.repository

import app.util.processBody
import net.ellazo.ApiResponse
import okhttp3.MultipartBody

internal suspend fun ProfileRepository.changeAvatar(avatarPart: MultipartBody.Part) = processBody(api.changeAvatar(avatarPart)) { wrapper: ld.s_2 ->
    val error = wrapper.s("error").f()
    val data = if (error == 0) {
        ApiResponse(data = wrapper.s("avatar").o())
    } else {
        // The msg field is read only when present, otherwise the error message is null.
        val msg = if (wrapper.k.containsKey("msg")) wrapper.s("msg").o() else null
        ApiResponse(isError = true, error = msg)
    }
    data
}
