/*
 * Sends a registration request and wraps the reply in an ApiResponse, saving trial info only on
 * success.
 */
package app.repository

import app.util.processBody
import com.valnodex.data.remote.requests.RegisterRequest

open class RegisterCoroutine(private val repository: AuthRepository,private val request: RegisterRequest) {

    open suspend operator fun invoke() = repository.api.register(request).processBody { response ->
        if (response.error == 0) {
            repository.preferences.saveTrialInfo(response)
            ApiResponse(data = response)
        }else{
            ApiResponse(error = response.message, isError = true)
        }
    }
}
