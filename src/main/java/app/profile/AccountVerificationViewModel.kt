package app.profile

import androidx.lifecycle.ViewModel
import app.core.AuthManager
import app.repository.AuthRepository
import com.valnodex.data.remote.ping.BooleanPreferenceWriter
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.channels.Channel
import com.valnodex.data.remote.auth.AuthState
import kotlinx.coroutines.flow.receiveAsFlow

class AccountVerificationViewModel(
    val authRepository: AuthRepository,
    val sessionManager: AuthManager,
    val appPreference: AppPreference
) : ViewModel() {
    /**
     * verificationEvents is the read side, consumed as a Flow (the request tasks send); each value in the
     * channel goes to one collector.
     */
    val verificationChannel = Channel<AuthState>()
    val verificationEvents = verificationChannel.receiveAsFlow()

    /**
     * Stores the result of authRepository.checkFocus under "is_account_verified_for_app",
     * replacing any earlier value.
     */
    suspend fun checkAccountVerified() {
        val verified = authRepository.checkFocus()
        BooleanPreferenceWriter.saveBoolean(appPreference.prefs, "is_account_verified_for_app", verified)
    }
}
