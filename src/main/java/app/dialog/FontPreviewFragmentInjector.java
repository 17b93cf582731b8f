/*
 * Static setters that hand the injected preference store and font provider to a
 * FontPreviewFragment by writing its public fields.
 */
package app.dialog;

import app.core.AppFonts;
import com.valnodex.utils.AppPreference;

public final class FontPreviewFragmentInjector {
    public static void injectAppPreferences(FontPreviewFragment feature, AppPreference appPreferences) {
        feature.appPreferences = appPreferences;
    }

    public static void injectAppFonts(FontPreviewFragment feature, AppFonts appFonts) {
        feature.appFonts = appFonts;
    }
}
