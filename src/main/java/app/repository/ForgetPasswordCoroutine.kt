/*
 * Sends a forgot-password request and wraps the reply in an ApiResponse.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.ForgotPasswordRequest
import com.valnodex.data.remote.responses.ForgotPasswordResponse

/**
 * Error zero puts msg in data; otherwise true is passed and msg becomes the error.
 */
suspend fun AuthRepository.forgetPassword(request: ForgotPasswordRequest) =
    processBody<String, ForgotPasswordResponse>(api.forgetPassword(request)) { obj ->
        if (obj.error == 0) ApiResponse(
            data = obj.msg
        )
        else ApiResponse<String>(true, error = obj.msg)

    }
