/*
 * Static helpers that each write one AppFonts or AppPreference value into a public field of an
 * ItemEditSheet or a ThemeFragment. They only assign the value; none checks for null or touches
 * other state.
 */
package app.ui;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

public final class FragmentFieldSetters {
    public static void setSettingsFonts(ItemEditSheet fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void setDialogFonts(app.dialog.rationale.ThemeFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void setSettingsPreferences(ItemEditSheet fragment, AppPreference appPreferences) {
        fragment.appPreferences = appPreferences;
    }

    public static void setDialogPreferences(app.dialog.rationale.ThemeFragment fragment, AppPreference appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
