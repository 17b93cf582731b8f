/*
 * Static setters that write the injected fonts and preferences into a SimpleConfirmDialog's public
 * fields before its view is created.
 */
package app.ui.dialog;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

public final class SimpleConfirmDialogFieldInjector {
   public static void setAppFonts(SimpleConfirmDialog dialog, AppFonts appFonts) {
      dialog.appFonts = appFonts;
   }

   public static void setAppPreferences(SimpleConfirmDialog dialog, AppPreference appPreferences) {
      dialog.appPreferences = appPreferences;
   }


}
