/*
 * Runs the account check and turns its outcome into session changes or user messages.
 * authorizeUser asks the repository and passes a success to the session manager as authorized. It
 * maps 401 and 403 errors to the logged-out and kicked states, and emits a message event for
 * network or unknown errors. checkSession uses isBusy and a preference flag to decide whether to
 * launch that check on the IO dispatcher.
 */
package app.mainactivity

import app.util.Failure
import app.util.Success
import app.playback.events.PlayerAction
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import net.ellazo.GeneralError
import app.repository.authorize as authorizeUser
import androidx.lifecycle.lifecycleScope
import com.valnodex.data.remote.ping.BooleanPreferenceWriter
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.authorizeUser() {
    val authManager = sessionManager

    when (val result = authRepository.authorizeUser()) {
        is Success -> {
            authManager.onAuthStateChanged(AuthState.OnAuthorized(result.data))
            // isBusy is set on both branches, so checkSession treats the check as done after any
            // answer, failed or not.
            isBusy = true
        }
        is Failure -> {
            isBusy = true
            // API errors with other codes, and errors of any other type, change no state and emit
            // nothing.
            when (val error = result.getOrNull()) {
                is GeneralError.ApiError -> when (error.code) {
                    401 -> authManager.onAuthStateChanged(AuthState.OnLoggedOut())
                    403 -> authManager.onAuthStateChanged(AuthState.OnUserKicked())
                }
                is GeneralError.NetworkError -> {
                    emitEvent(
                        PlayerAction.OnSetItemRef(
                            2,
                            R.string.check_network_connection, null
                        )
                    )
                }
                is GeneralError.UnknownError -> {
                    emitEvent(
                        PlayerAction.OnSetItemRef(
                            2,
                            R.string.failed_to_load, null
                        )
                    )
                }
            }
        }
    }

}

/**
 * MainActivity's session check at each start: account/me once for the view model (isBusy is set
 * when it answers), and again when the profile was marked for update (a purchase begun, a code
 * verified: should_update_profile), so the licence and verification follow the server.
 */
fun MainActivity.checkSession() {
    val prefs = appPreference.prefs
    if (mainViewModel.isBusy && !prefs.getBoolean("should_update_profile", false)) return
    // The flag is cleared before the launch, so a later start re-runs the check only if something
    // sets the flag again.
    BooleanPreferenceWriter.saveBoolean(prefs, "should_update_profile", false)
    lifecycleScope.launch(Dispatchers.IO) { mainViewModel.authorizeUser() }
}
