/*
 * Static setters that store the fonts and preferences on a PlaylistPickerDialog. They must run
 * before its onCreateView, which throws if either is still null.
 */
package app.ui.dialog;

import app.core.AppFonts;

import com.valnodex.utils.AppPreference;

public final class PlaylistPickerInjector {
    public static void setAppFonts(final PlaylistPickerDialog $this$injectPlaylistPickerDialog, final AppFonts appFonts) {
        $this$injectPlaylistPickerDialog.appFonts = appFonts;
    }

    public static void setAppPreferences(final PlaylistPickerDialog $this$injectPlaylistPickerDialog, final AppPreference appPreferences) {
        $this$injectPlaylistPickerDialog.appPreferences = appPreferences;
    }
}
