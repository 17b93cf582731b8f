/*
 * Static setters that write an injected AppPreference and AppFonts into a LyricsFragment's
 * preferences and fonts fields, storing whatever value is passed.
 */
package app.dialog;

import app.core.AppFonts;
import com.valnodex.utils.AppPreference;

public final class SettingsFragmentInjector {
    public static void injectAppPreferences(LyricsFragment feature, AppPreference appPreferences) {
        feature.preferences = appPreferences;
    }

    public static void injectAppFonts(LyricsFragment feature, AppFonts appFonts) {
        feature.fonts = appFonts;
    }
}
