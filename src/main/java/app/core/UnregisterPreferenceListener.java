/*
 * Wraps a preference-change listener as a no-argument Kotlin function that, when invoked,
 * unregisters that listener from the app preferences and returns Unit, so callers can hold it as a
 * cleanup callback.
 */
package app.core;

import android.content.SharedPreferences;

import com.valnodex.utils.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnregisterPreferenceListener implements Function0 {
    public final AppPreference preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public UnregisterPreferenceListener(AppPreference preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        preferences.prefs.unregisterOnSharedPreferenceChangeListener(listener);
        return Unit.INSTANCE;
    }
}
