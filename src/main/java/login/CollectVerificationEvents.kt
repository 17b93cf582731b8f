package login

import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.ui.views.activity_auth.login.LoginFragment
import com.valnodex.ui.views.activity_auth.AuthActivity
import kotlinx.coroutines.CoroutineScope

/** Collects the sign-in screen's auth states while its view is started (written from its caller). */
class CollectVerificationEvents(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the collecting coroutine is cancelled; the scope argument itself is
     * not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.verificationEvents.collect { state ->
            when (state) {
                is AuthState.OnLoading -> fragment.setLoading(true)
                is AuthState.OnLogin -> {
                    // Loading stops on every state but OnLoading, so the form is usable again.
                    fragment.setLoading(false)
                    // As the launcher does for a signed-in user: MainActivity gets the link the
                    // app was opened with, and the host finishes so back doesn't return here.
                    (fragment.requireActivity() as AuthActivity).startMainActivity()
                }
                is AuthState.OnForgotPasswordEmailSent -> {
                    fragment.setLoading(false)
                    fragment.binding.errorText.text = state.message
                }
                is AuthState.OnUnAuthorizedToLogin -> {
                    fragment.setLoading(false)
                    // The fixed wrong-credential text is shown, not any message the state carries.
                    fragment.binding.errorText.text = fragment.getString(R.string.wrong_credential)
                }
                else -> {
                    fragment.setLoading(false)
                    // Fallback order: the server's text, then its string resource, then the
                    // generic server error.
                    fragment.binding.errorText.text = state.message
                        ?: state.messageId?.let { fragment.getString(it) }
                        ?: fragment.getString(R.string.server_error)
                }
            }
        }
    }
}
