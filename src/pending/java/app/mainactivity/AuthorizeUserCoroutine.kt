package app.mainactivity

import app.util.Failure
import app.util.Success
import app.playback.events.PlayerAction
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import net.ellazo.GeneralError

/**
 * Both outcomes set isBusy to true. A 401 logs the user out and a 403 marks them kicked. Other API
 * codes change no state, while network and unknown errors emit a type 2 message event.
 */
internal suspend fun MainViewModel.authorizeUser() {
    val authManager = sessionManager

    when (val result = authRepository.authorizeUser()) {
        is Success -> {
            authManager.onAuthStateChanged(AuthState.OnAuthorized(result.data))
            isBusy = true
        }
        is Failure -> {
            isBusy = true
            when (val error = result.getOrNull()) {
                is GeneralError.ApiError -> when (error.code) {
                    // Only 401 and 403 map to auth states; other codes fall through silently.
                    401 -> authManager.onAuthStateChanged(AuthState.OnLoggedOut())
                    403 -> authManager.onAuthStateChanged(AuthState.OnUserKicked())
                }
                GeneralError.NetworkError -> {
                    emitEvent(
                        PlayerAction.OnSetItemRef(
                            type = 2,
                            resId = R.string.check_network_connection
                        )
                    )
                }
                is GeneralError.UnknownError -> {
                    emitEvent(
                        PlayerAction.OnSetItemRef(
                            type = 2,
                            resId = R.string.failed_to_load
                        )
                    )
                }
            }
        }
    }.exhaustive

}
