/*
 * Sends the current and new passwords together in one request and posts PasswordChanged or
 * PasswordChangedFailed to uiState. Unlike the name and avatar jobs, it writes nothing to
 * preferences, so a success leaves no local trace beyond the event.
 */
package app.profile.support

import app.livedata.AuthStateHolder
import com.valnodex.models.ProfileEvent
import app.playback.events.ProfileEventContainer
import app.repository.changePassword
import app.util.Failure
import app.util.Success
import com.valnodex.data.remote.requests.ChangePasswordRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ChangePasswordJob(
    private val currentPassword: String,
    private val newPassword: String,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As PasswordChangeAction launches it; the continuation argument is unused. */
    constructor(currentPassword: String, newPassword: String, viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(currentPassword, newPassword, viewModel)

    /**
     * The scope argument is unused. Launching through a CoroutineScope and calling the no-argument
     * operator run the same code.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val state = viewModel.uiState
        val requestModel = ChangePasswordRequest(currentPassword, newPassword)

        // The top-level changePassword takes the repository as its first argument, and it runs off
        // the main thread.
        when (val result = withContext(Dispatchers.IO) { changePassword(viewModel.profileRepository, requestModel) }) {
            is Success -> {
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.PasswordChanged)))
            }

            is Failure -> {
                val error = result.value
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.PasswordChangedFailed)))
            }
        }
    }
}
