/*
 * Static setters that put the injected AppPreference and AppFonts into a CallbackDialogFragment's
 * public fields, storing whatever value is passed.
 */
package app.dialog;

import app.core.AppFonts;
import com.valnodex.utils.AppPreference;

public final class CallbackDialogFragmentInjector {
    public static void injectAppPreferences(CallbackDialogFragment toast, AppPreference appPreferences) {
        toast.appPreferences = appPreferences;
    }

    public static void injectAppFonts(CallbackDialogFragment toast, AppFonts appFonts) {
        toast.appFonts = appFonts;
    }
}
