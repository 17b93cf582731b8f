/*
 * Mirrors the login screen's model: it offers a channel-backed event stream and stores the
 * repository's account-verification result as a boolean in the app preferences.
 */
package com.valnodex.ui.views.activity_auth.register

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import repository.AuthRepository

import storage.AppPreference
import storage.SessionManager

import utils.PreferenceUtils

class RegisterViewModel(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    val appPreference: AppPreference
) :
    ViewModel() {

    /**
     * No capacity is given, so this is a rendezvous channel and each send waits for a collector of
     * eventFlow.
     */
    val eventChannel = Channel<Any>()
    /**
     * Each value sent is delivered to a single collector, and a value that has been received is
     * not replayed to collectors that start later.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    // Stores the verification state reported by the repository in the app preferences.
    suspend fun saveAccountVerified(){
        // Uses the same preference key as LoginViewModel, so whichever screen saves last
        // overwrites the other's value.
        PreferenceUtils.putBoolean(appPreference.preferences,"is_account_verified_for_app",authRepository.isAccountVerified())
    }
}
