/*
 * Logs in with an email, a password and a Device, and reports progress and the result through
 * authStateChannel. On success it clears the stored update timestamps, saves the login response,
 * and stores the account-verified flag. Only after those steps does it announce OnLogin, so the
 * flag is saved before the collector reacts. A failure becomes OnUnAuthorizedToLogin for a 401,
 * and OnError for any other error.
 */
package app.register.viewmodel

import app.livedata.AuthStateHolder
import app.util.Failure
import app.repository.login
import app.util.Success
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.LoginResponse
import net.ellazo.GeneralError

suspend fun RegisterViewModel.login(email: String, password: String, device: Device) {

    // Each send suspends until the collector receives the state, so the states arrive in the order
    // they are sent.
    authStateChannel.send(AuthState.OnLoading())

    val loginRequest = LoginRequest(
        email,
        password,
        device
    )

    when (
        val response = authRepository.login(loginRequest)) {
        is Success<*> -> {

            appPreference.clearUpdatedTimestamps();
            appPreference.saveLogin(response.data as LoginResponse)
            // Awaited before OnLogin is sent, so the verified flag is already saved when the
            // collector opens MainActivity.
            checkAccountVerified();
            val authStateOnLogin = AuthState.OnLogin(response.data as LoginResponse)
            appPreference.apply {

                // postValue can be called from the IO thread this runs on. It shares the login
                // state with observers of the session manager outside this screen.
                sessionManager.authStateLiveData.postValue(AuthStateHolder(authStateOnLogin))

                authStateChannel.send(authStateOnLogin)
            }
        }

        is Failure -> {
            when (response.error) {

                is GeneralError.ApiError -> {
                    // 401 gets its own wrong-credentials message; any other API code shows the
                    // server's message.
                    if ((response.error as GeneralError.ApiError).code == 401) {
                        authStateChannel.send(AuthState.OnUnAuthorizedToLogin())
                    } else {
                        authStateChannel.send(
                            AuthState.OnError((response.error as GeneralError.ApiError).message, null)
                        )
                    }
                }
                GeneralError.NetworkError.INSTANCE -> {
                    authStateChannel.send(AuthState.OnError(null, R.string.check_network_connection))
                }
                is GeneralError.UnknownError -> {
                    authStateChannel.send(AuthState.OnError(null, R.string.failed_to_load))
                }
            }
        }
    }
}
