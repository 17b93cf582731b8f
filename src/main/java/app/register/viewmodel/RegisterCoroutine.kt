/*
 * Registers a new account and reports the result through authStateChannel. On success it saves the
 * trial info from the response and sends OnRegistered, which makes the collector log in with the
 * same credentials. It then posts the same state to the session manager's LiveData. Failures
 * become OnError: an API error keeps its message, while network and unknown errors carry a string
 * resource. Unlike login, a 401 response gets no separate handling.
 */
package app.register.viewmodel

import app.livedata.AuthStateHolder
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.RegisterRequest
import com.valnodex.data.remote.responses.RegisterResponse
import net.ellazo.GeneralError

suspend fun RegisterViewModel.register(email: String, password: String) {
    authStateChannel.send(AuthState.OnLoading())

    val registerRequest = RegisterRequest(
        email,
        password
    )

    when (
        val response = authRepository.register(registerRequest)) {
        is Success<*> -> {
            appPreference.saveTrialInfo(response.data as RegisterResponse)
            val authStateOnRegistered = AuthState.OnRegistered(response.data as RegisterResponse)
            // This send returns only after the collector receives OnRegistered, so the LiveData
            // post comes after the login has already been launched.
            authStateChannel.send(authStateOnRegistered)
            sessionManager.authStateLiveData.postValue(AuthStateHolder(authStateOnRegistered))
        }

        is Failure -> {
            when (response.error) {

                is GeneralError.ApiError -> authStateChannel.send(
                    AuthState.OnError((response.error as GeneralError.ApiError).message, null)
                )

                GeneralError.NetworkError.INSTANCE -> authStateChannel.send(AuthState.OnError(null, R.string.check_network_connection))
                is GeneralError.UnknownError -> {
                    authStateChannel.send(AuthState.OnError(null, R.string.failed_to_load))
                }
            }
        }

    }
}
