/*
 * Signs in through the API; error code zero returns the response as data, otherwise its message.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.login.LoginRequest

suspend fun AuthRepository.login(request: LoginRequest) = processBody(api.signIn(request)) { dto ->
        if (dto.error == 0) ApiResponse(false, data = dto)
        else ApiResponse(true, error = dto.message)
    }
