/*
 * Sends a name-change request and, on success, stores newName itself in preferences under "name"
 * before posting NameChanged. Nothing from the response is stored. Any failure posts
 * NameChangedFailed and leaves the stored name unchanged.
 */
package app.profile.support

import app.livedata.AuthStateHolder
import com.valnodex.models.ProfileEvent
import app.playback.events.ProfileEventContainer
import app.repository.changeName
import app.util.Failure
import app.util.Success
import com.valnodex.data.remote.requests.ChangeNameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ChangeNameJob(
    private val newName: String,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As ProfileSelectionHandler launches it; the continuation argument is unused. */
    constructor(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, viewModel: ProfileViewModel, newName: String) :
        this(newName, viewModel)

    /**
     * The scope is ignored, and the work runs in whatever coroutine invokes this job. The
     * secondary constructor leads to the same path.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val state = viewModel.uiState
        val requestModel = ChangeNameRequest(newName)

        // Only the repository call moves to Dispatchers.IO. The preference write and postValue run
        // on whichever thread the coroutine resumes on.
        when (val result = withContext(Dispatchers.IO) { viewModel.profileRepository.changeName(requestModel) }) {
            is Success -> {
                viewModel.appPreference.prefs.edit().putString("name", newName).apply()
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.NameChanged)))
            }

            is Failure -> {
                val error = result.value
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.NameChangedFailed)))
            }
        }
    }
}
