/*
 * Holds the repositories, the session manager and the preferences that the profile jobs read
 * through this view model, plus uiState, where the jobs post their outcomes. authorize runs on
 * Dispatchers.IO. It turns a success into OnAuthorized with the returned value, an ApiError 401
 * into OnLoggedOut, and a 403 into OnUserKicked.
 */
package app.profile.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AuthManager
import app.livedata.AuthStateHolder
import com.valnodex.models.ProfileEvent
import app.playback.events.ProfileEventContainer
import app.repository.AuthRepository
import app.repository.authorize
import app.repository.ProfileRepository as ProfileDataHolder
import app.util.Failure
import app.util.Success
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError.ApiError

class ProfileViewModel(
    val profileRepository: ProfileDataHolder,
    val authRepository: AuthRepository,
    val sessionManager: AuthManager,
    val appPreference: AppPreference,
) : ViewModel() {
    /**
     * Starts at ProfileEvent.None, so a new observer gets an idle value rather than a stale
     * outcome.
     */
    val uiState: MutableLiveData<AuthStateHolder<ProfileEventContainer>> =
        MutableLiveData(AuthStateHolder(ProfileEventContainer(ProfileEvent.None)))

    suspend fun authorize() {
        when (val result = withContext(Dispatchers.IO) { authRepository.authorize() }) {
            is Success -> sessionManager.onAuthStateChanged(AuthState.OnAuthorized(result.value))
            is Failure -> {
                val error = result.value
                if (error is ApiError) {
                    // Any other code, such as 500, and any failure that is not an ApiError leave
                    // the session state unchanged.
                    when (error.code) {
                        401 -> sessionManager.onAuthStateChanged(AuthState.OnLoggedOut())
                        403 -> sessionManager.onAuthStateChanged(AuthState.OnUserKicked())
                    }
                }
            }
        }
    }
}
