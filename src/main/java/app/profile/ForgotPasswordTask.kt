/*
 * Reports a password reset for one email as a series of AuthState values on the view model's
 * verification channel: a loading state first, then either the sent-email state or an error.
 */
package app.profile

import app.repository.forgetPassword
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.ForgotPasswordRequest
import kotlinx.coroutines.CoroutineScope
import net.ellazo.GeneralError

/** The password reset request the forgot-password text launches (written from its caller). */
class ForgotPasswordTask(
    private val viewModel: AccountVerificationViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = viewModel.verificationChannel
        channel.send(AuthState.OnLoading())
        // The success data is cast to a nullable String, so a null payload still reaches
        // OnForgotPasswordEmailSent.
        when (val response = viewModel.authRepository.forgetPassword(ForgotPasswordRequest(email))) {
            is Success<*> -> channel.send(AuthState.OnForgotPasswordEmailSent(response.data as String?))
            is Failure -> when (val error = response.error) {
                is GeneralError.ApiError -> channel.send(AuthState.OnError(error.message, null))
                // An ApiError shows the server's own message, while the network error singleton
                // and any other error show a string resource instead.
                GeneralError.NetworkError.INSTANCE -> channel.send(AuthState.OnError(null, R.string.check_network_connection))
                else -> channel.send(AuthState.OnError(null, R.string.failed_to_load))
            }
        }
    }
}
