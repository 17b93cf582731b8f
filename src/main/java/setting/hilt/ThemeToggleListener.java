/*
 * Flips the stored theme flag on click and applies the matching night mode at once through
 * AppCompatDelegate.
 */
package setting.hilt;

import android.view.View;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.ui.views.setting.SettingFragment;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeToggleListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public ThemeToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment frag = this.fragment;
        // Example: with no stored value, currentTheme is true, so false is saved and mode 1
        // (MODE_NIGHT_NO) is applied; the next tap saves true and applies 2 (MODE_NIGHT_YES).
        boolean currentTheme = frag.getAppPreference().prefs.getBoolean("app_theme", true);
        BooleanPreferenceWriter.saveBoolean(frag.getAppPreference().prefs, "app_theme", !currentTheme);

        if (!currentTheme) {
            AppCompatDelegate.setDefaultNightMode(2);
            return;
        }
        AppCompatDelegate.setDefaultNightMode(1);
    }
}
