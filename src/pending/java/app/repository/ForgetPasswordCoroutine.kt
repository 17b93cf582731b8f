package app.repository

import util.ResponseHandler
import com.valnodex.data.remote.requests.ForgotPasswordRequest
import com.valnodex.data.remote.responses.ForgotPasswordResponse
import api.Resource2

/**
 * An error value of zero counts as success and msg becomes the data; any other value yields an
 * error carrying msg.
 */
suspend fun AuthRepository.forgetPassword(request: ForgotPasswordRequest) =
    ResponseHandler.processBody<ForgotPasswordResponse, String>(api.forgetPassword(request)) { obj ->
        if (obj.error == 0) Resource2(
            data = obj.msg
        )
        else Resource2<String>(true, message = obj.msg)

    }
