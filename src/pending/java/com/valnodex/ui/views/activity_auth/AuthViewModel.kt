package com.valnodex.ui.views.activity_auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.models.auth.ForgotPasswordResponse
import com.valnodex.models.auth.signIn.SignInRequest
import com.valnodex.models.auth.signIn.SignInResponse
import com.valnodex.network.auth.AuthResource
import core.AppCoroutines
import core.SessionManager
import event.AuthResourceWrapper
import kotlinx.coroutines.launch
import ob.l0_2
import repository.AuthRepository

/**
 * Manage data for authentication fragments.
 *
 * @param authRepository a data layer for sign in actions
 * @param sessionManager manage data and user session
 */
class AuthViewModel(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    //region Sign In
    /**
     * To save sign in result for UI.
     */
    val signInResult: LiveData<AuthResourceWrapper<AuthResource<SignInResponse>>> = sessionManager.authState

    /**
     * To send data to remote source for sign in
     *
     * @param signInRequest a data model for send to remote source
     */
    fun doSignIn(signInRequest: SignInRequest) = viewModelScope.launch(l0_2.b + AppCoroutines.baseContext) {

        /*notify UI about loading data state*/
        sessionManager.authState.postValue(AuthResourceWrapper(AuthResource.loading(null)))

        /*post a request and receive a response*/
        val signInResponse = authRepository.signIn(signInRequest)

        /*if login successfully was applied just save user information*/
        if (signInResponse.status == AuthResource.AuthStatus.AUTHENTICATED) {
            // An AUTHENTICATED status is expected to carry data, and a null here throws inside the
            // coroutine.
            val response = signInResponse.data!!
            // These writes go through apply(), so they persist asynchronously, and the result
            // posted below may reach observers before the disk write finishes.
            sessionManager.preferences.sharedPreferences.edit()
                .putBoolean("is_login", true)
                .putString("token", response.token)
                .putFloat("token_expire_at", response.tokenExpireAt.toFloat())
                .putFloat("licence_expire_at", response.licenseExpireAt.toFloat())
                .putString("public_id", response.publicId)
                .putString("avatar", response.avatar)
                .putString("name", response.name)
                .putString("username", response.username)
                .putInt("verified", response.verified)
                .putBoolean("is_first_run", true)
                .apply()
        }

        /*send response to UI*/
        sessionManager.authState.postValue(AuthResourceWrapper(signInResponse))
    }
    //endregion

    //region Forgot Password
    /**
     * To save forgot password result for UI.
     */
    val forgotPasswordResult = MutableLiveData<AuthResourceWrapper<ForgotPasswordResponse>>()
    //endregion
}
