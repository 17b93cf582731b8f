/*
 * Holds the repository, session manager and preferences that the register and login extensions
 * use, plus the channel that carries their states to the fragment.
 */
package app.register.viewmodel

import androidx.lifecycle.ViewModel
import app.core.AuthManager
import app.repository.AuthRepository
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.ping.BooleanPreferenceWriter
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class RegisterViewModel constructor(val authRepository: AuthRepository, val sessionManager: AuthManager, val appPreference: AppPreference) :
        ViewModel() {

    /**
     * Created with no capacity, so every send waits for a receiver.
     */
    val authStateChannel: Channel<AuthState> = Channel()
    val authStateFlow = authStateChannel.receiveAsFlow()

    suspend fun checkAccountVerified() {
        val isAccountVerified = authRepository.checkFocus();
        // Saved under the same key that the collector reads when it handles OnLogin.
        BooleanPreferenceWriter.saveBoolean(appPreference.prefs, "is_account_verified_for_app", isAccountVerified)
    }
}
