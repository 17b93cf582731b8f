package app.core

import android.content.SharedPreferences
import com.valnodex.data.remote.responses.Profile
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The signed-in user's profile as stored in the preferences: emitted at once, then again each
 * time a preference changes (a new name or avatar, a licence after a refresh), until the collector
 * stops.
 */
class ProfileFlow(appPreference: AppPreference) : Flow<Profile> by callbackFlow({
    /**
     * Any preference change sends a fresh profile, even a change to a key the profile does not
     * use.
     */
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        trySend(AppPreference.readProfile(appPreference))
    }
    /**
     * The current profile is sent before the listener is registered, so a collector gets a value
     * without waiting for a change.
     */
    trySend(AppPreference.readProfile(appPreference))
    appPreference.prefs.registerOnSharedPreferenceChangeListener(listener)
    /**
     * Unregistering on close stops the preferences from holding the listener after the collector
     * stops.
     */
    awaitClose { appPreference.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
})
