package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.ChangeNameRequest

//用户改昵称
suspend fun ProfileRepository.changeName(request: ChangeNameRequest) =
    processBody(api.changeName(request)) { obj ->
        if (obj.get("error")
                .asInt == 0
        ) ApiResponse(data = true)
        else ApiResponse<Boolean>(true, error = if (obj.has("msg")) obj.get("msg")
            .asString else null)
    }
