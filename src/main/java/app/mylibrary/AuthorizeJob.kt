/*
 * Re-authorizes the account off the main thread and turns the outcome into session changes or user
 * messages. The repository call runs on the IO dispatcher, and its result goes to processApiResult
 * with one handler for success and one for failure. Success reports the authorized state to the
 * session manager. Failures are split by error kind.
 */
package app.mylibrary

import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError
import app.repository.authorize

private class AuthorizeJob(
    private val viewModel: MyLibraryViewModel,
) {
    suspend operator fun invoke() {
        val sessionManager = viewModel.sessionManager
        val authRepository = viewModel.authRepository
        processApiResult(
            result = withContext(Dispatchers.IO) {
                authRepository.authorize()
            },
            onSuccess = {
                sessionManager.onAuthStateChanged(AuthState.OnAuthorized(it))
            },
            onFailure = { error ->
                when (error) {
                    is GeneralError.ApiError -> {
                        // Only 401 and 403 change the session. Any other API error code matches
                        // neither branch and leaves the session as it is.
                        when (error.code) {
                            401 -> {
                                sessionManager.onAuthStateChanged(AuthState.OnLoggedOut())
                            }

                            403 -> {
                                sessionManager.onAuthStateChanged(AuthState.OnUserKicked())
                            }
                        }
                    }

                    is GeneralError.NetworkError -> {
                        // Network failures are sent straight to the event channel, while unknown
                        // errors go through fireEvent. Both paths show a message from a string
                        // resource.
                        viewModel.eventChannel.send(
                            MyLibraryEvent.ShowMessageEvent(messageRes = R.string.check_network_connection)
                        )
                    }

                    is GeneralError.UnknownError -> {
                        viewModel.fireEvent(MyLibraryEvent.ShowMessageEvent(messageRes = R.string.failed_to_load))
                    }
                }
            }
        )
    }
}

/** MyLibraryActivity's session check: the account is authorized again on every creation. */
internal suspend fun MyLibraryViewModel.authorizeJob() = AuthorizeJob(this)()
