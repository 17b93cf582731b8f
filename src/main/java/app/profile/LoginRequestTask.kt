/*
 * Signs in with an email, password and device, and reports the outcome as AuthState values on the
 * view model's verification channel; on success it saves the login and publishes it to the session
 * manager.
 */
package app.profile

import app.livedata.AuthStateHolder
import app.repository.login
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.LoginResponse
import kotlinx.coroutines.CoroutineScope
import net.ellazo.GeneralError

/** The sign-in request the sign-in button launches in the view model's scope (written from its caller). */
class LoginRequestTask(
    private val viewModel: AccountVerificationViewModel,
    private val email: String,
    private val password: String,
    private val device: Device,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = viewModel.verificationChannel
        channel.send(AuthState.OnLoading())
        when (val response = viewModel.authRepository.login(LoginRequest(email, password, device))) {
            is Success<*> -> {
                val login = response.data as LoginResponse
                // Stored update timestamps are cleared before the new login is saved, and
                // checkAccountVerified runs only after saveLogin has stored it.
                viewModel.appPreference.clearUpdatedTimestamps()
                viewModel.appPreference.saveLogin(login)
                viewModel.checkAccountVerified()
                val onLogin = AuthState.OnLogin(login)
                // The same OnLogin value goes first to the session manager's LiveData through
                // postValue, which may be called off the main thread, then to the channel.
                viewModel.sessionManager.authStateLiveData.postValue(AuthStateHolder(onLogin))
                channel.send(onLogin)
            }
            is Failure -> when (val error = response.error) {
                is GeneralError.ApiError ->
                    if (error.code == 401) channel.send(AuthState.OnUnAuthorizedToLogin())
                    else channel.send(AuthState.OnError(error.message, null))
                // A 401 ApiError is reported as OnUnAuthorizedToLogin above; here the network
                // error gets its own string and any other error falls back to failed_to_load.
                GeneralError.NetworkError.INSTANCE -> channel.send(AuthState.OnError(null, R.string.check_network_connection))
                else -> channel.send(AuthState.OnError(null, R.string.failed_to_load))
            }
        }
    }
}
