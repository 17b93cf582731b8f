/*
 * Switches the stored app language between two codes on click, then restarts the main activity so
 * the new choice takes effect.
 */
package setting.hilt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.setting.SettingFragment;
import com.valnodex.utils.AppPreference;

public final class LanguageToggleListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LanguageToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment frag = this.fragment;
        AppPreference pref = frag.getAppPreference();

        // Only "en" flips to "fa"; every other stored value, "fa" included, flips to "en".
        String newLang = pref.getAppLanguage().equals("en") ? "fa" : "en";

        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value when the restarted activity reads them.
        pref.prefs.edit().putString("app_language", newLang).apply();

        frag.getAppPreference().prefs.getBoolean("is_account_verified_for_app", false);

        // Restart the main screen so the new language is applied
        frag.startActivity(new Intent(frag.getContext(), MainActivity.class));
        // Finishing removes the old-language screen from the back stack; a detached fragment has
        // no activity and skips this step.
        Activity activity = frag.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
