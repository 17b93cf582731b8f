/*
 * Collects the activity's VerificationViewModel state while the activity is at least STARTED. It
 * turns one-shot fields into messages through KeyboardHelper, into fragment switches through
 * activity.showFragment, or into finishing the activity. run suspends, and because
 * repeatOnLifecycle returns only once the lifecycle is destroyed, it needs its own coroutine. The
 * checks run in a fixed order on each emission, so several set fields are handled in that order.
 */
package verification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.ui.views.activity_verification.VerificationActivity
import helpers.KeyboardHelper
import kotlinx.coroutines.flow.update

class VerificationActivityStatusJob(private val activity: VerificationActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.uiStateFlow.collect { uiState ->
                val accountVerificationFragment = activity.accountFragment

                // messageId and message are checked separately, so a state carrying both shows two
                // messages, each after its own resetErrors call.
                if (uiState.messageId != null) {
                    activity.viewModel.resetErrors()
                    KeyboardHelper.showMessage(activity, uiState.messageId)
                }

                if (uiState.message != null) {
                    activity.viewModel.resetErrors()
                    KeyboardHelper.showMessage(activity, uiState.message)
                }

                // Each navigation event is cleared before it is handled so it fires only once
                if (uiState.startPhoneNumberVerification != null) {
                    activity.viewModel.uiState.update { it.copy(startPhoneNumberVerification = null) }
                    // The phone and code screens get a new fragment each time, while both finished
                    // events return to the single account fragment read from the activity.
                    val frag = PhoneNumberVerificationFragment()
                    activity.showFragment(frag, frag.TAG)
                }

                if (uiState.codeSent != null) {
                    activity.viewModel.uiState.update { it.copy(codeSent = null) }
                    val frag = EnterVerificationCodeFragment()
                    activity.showFragment(frag, frag.TAG)
                }

                if (uiState.emailVerificationFinished != null) {
                    activity.viewModel.uiState.update { it.copy(emailVerificationFinished = null) }
                    activity.showFragment(accountVerificationFragment, accountVerificationFragment.TAG)
                }

                if (uiState.phoneNumberVerificationFinished != null) {
                    activity.viewModel.uiState.update { it.copy(phoneNumberVerificationFinished = null) }
                    activity.showFragment(accountVerificationFragment, accountVerificationFragment.TAG)
                }

                // This field is not cleared before finish, unlike the navigation fields above.
                if (uiState.verificationFinished != null) {
                    activity.finish()
                }
            }
        }
    }
}
