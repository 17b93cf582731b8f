package setting.hilt;

import android.view.View;

import com.valnodex.BaseApplication;
import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.ui.views.setting.SettingFragment;

import j3.s_2;

/**
 * Flips the app_theme flag, which defaults to true, then applies the mode that matches the new
 * value.
 */
public final class ThemeToggleListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public ThemeToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment frag = this.fragment;
        boolean currentTheme = frag.getAppPreference().sharedPreferences.getBoolean("app_theme", true);
        BooleanPreferenceWriter.saveBoolean(frag.getAppPreference().sharedPreferences, "app_theme", !currentTheme);
        s_2 state = BaseApplication.sharedState;

        // The new value is !currentTheme, so false before means true now and selects mode 2;
        // otherwise mode 1.
        if (!currentTheme) {
            i.g_2.s(2);
            return;
        }
        i.g_2.s(1);
    }
}
