/*
 * Republishes the stored profile whenever any shared preference changes. The changed key is
 * ignored: the full profile is read back from AppPreference and offered to the ValueSender with
 * trySend.
 */
package app.core;

import android.content.SharedPreferences;

import com.valnodex.data.remote.responses.Profile;
import com.valnodex.utils.AppPreference;

import flow.ValueSender;

public final class ProfileSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ValueSender profileRepository;
    public final AppPreference preferences;

    public ProfileSyncListener(ValueSender profileRepository, AppPreference preferences) {
        this.profileRepository = profileRepository;
        this.preferences = preferences;
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Profile profile = AppPreference.readProfile(preferences);
        profileRepository.trySend(profile);
    }
}
