package app.repository

import util.ResponseHandler
import com.valnodex.data.remote.requests.ChangeNameRequest
import api.Resource2

//用户改昵称
suspend fun ProfileRepository.changeName(request: ChangeNameRequest) =
    ResponseHandler.processBody(api.changeName(request)) { obj ->
        if (obj.get("error")
                .asInt() == 0
        ) Resource2(data = true)
        else Resource2<Boolean>(true, message = if (obj.values.containsKey("msg")) obj.get("msg")
            .asString() else null)
    }
