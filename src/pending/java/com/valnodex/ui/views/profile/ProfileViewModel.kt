package com.valnodex.ui.views.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnodex.data.remote.auth.AuthState
import event.Event
import loading.LoadingState
import prefs.AppPreference
import prefs.SessionManager
import repository.AuthRepository
import repository.ProfileRepository
import status.UiStatus

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val appPreference: AppPreference,
) : ViewModel() {

    /**
     * The LiveData starts from the stored profile so observers have a value before any refresh.
     */
    private val _profileLiveData = MutableLiveData<Any?>(appPreference.getUserProfile())
    private val _statusLiveData = MutableLiveData(Event(UiStatus(LoadingState.None)))

    /**
     * Refreshes the user's profile from the authentication repository.
     *
     * This suspend function retrieves the current authentication state,
     * saves it to the session manager, and updates the profile live data.
     */
    private suspend fun refreshProfile() {
        val authState: AuthState = authRepository.currentState()
        // The state is saved before the profile is read back, so the read comes after whatever
        // saving writes.
        sessionManager.saveAuthState(authState)
        // postValue is used because this suspend function may run off the main thread.
        _profileLiveData.postValue(appPreference.getUserProfile())
    }

}
