/*
 * Static writers for the fragment's appFonts and appPreference fields, which onCreateView and
 * onViewCreated need set before they run.
 */
package app.purchase;

import app.core.AppFonts;

import com.valnodex.utils.AppPreference;

public final class PurchaseFieldSetters {
    public static void setAppFonts(PurchaseDialogFragment dialog, AppFonts fonts) {
        dialog.appFonts = fonts;
    }

    public static void setAppPreference(PurchaseDialogFragment dialog, AppPreference preference) {

        dialog.appPreference = preference;
    }
}
