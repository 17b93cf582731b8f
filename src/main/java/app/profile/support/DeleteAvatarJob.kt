/*
 * Asks the repository to delete the avatar. On success it overwrites the stored "avatar" with an
 * empty string before posting AvatarDeleted. On failure it posts AvatarNotDeleted and keeps the
 * stored value. Callers invoke this job directly.
 */
package app.profile.support

import app.livedata.AuthStateHolder
import com.valnodex.models.ProfileEvent
import app.playback.events.ProfileEventContainer
import app.repository.DeleteAvatarContinuation
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAvatarJob(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.uiState

        // DeleteAvatarContinuation is constructed and invoked at once, on Dispatchers.IO.
        when (val result = withContext(Dispatchers.IO) { DeleteAvatarContinuation(viewModel.profileRepository)() }) {
            is Success -> {
                viewModel.appPreference.prefs.edit().putString("avatar", "").apply()
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.AvatarDeleted)))
            }

            is Failure -> {
                val error = result.value
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.AvatarNotDeleted)))
            }
        }
    }
}
