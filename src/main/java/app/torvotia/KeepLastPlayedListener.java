/*
 * Links a compound button to preferences: each change reads the TorvoTiaFragment's injected
 * AppPreference and writes the new checked value to its prefs under keep_last_played.
 */
package app.torvotia;

import android.widget.CompoundButton;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.ui.views.setting.player.TorvoTiaFragment;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

// Stores the state of the "keep last played" switch in the app preferences.
public final class KeepLastPlayedListener implements CompoundButton.OnCheckedChangeListener {

    public final TorvoTiaFragment fragment;

    public KeepLastPlayedListener(TorvoTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton ignored, boolean isChecked) {
        // The button is not used, but it must still be non-null or this check throws.
        Intrinsics.checkNotNullParameter(ignored, "<unused var>");
        AppPreference appPreferences = fragment.appPreference;
        // A change arriving before injection throws rather than being lost silently.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
        BooleanPreferenceWriter.saveBoolean(appPreferences.prefs, "keep_last_played", isChecked);
    }
}
