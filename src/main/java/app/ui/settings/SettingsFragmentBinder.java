/*
 * Static setters that store the injected fonts and preferences in a SettingsFragment's fields,
 * where onCreateView later reads them.
 */
package app.ui.settings;

import app.core.AppFonts;
import com.valnodex.utils.AppPreference;

public final class SettingsFragmentBinder {

    public static void injectAppFonts(SettingsFragment settingsFragment, AppFonts appFonts) {
        settingsFragment.appFonts = appFonts;
    }

    public static void injectAppPreferences(SettingsFragment settingsFragment, AppPreference appPreference) {
        settingsFragment.appPreferences = appPreference;
    }
}
