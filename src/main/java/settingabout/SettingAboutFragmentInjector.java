/*
 * Static setters that place the given AppFonts and AppPreference into a SettingAboutFragment's
 * fields by plain assignment, with no null check.
 */
package settingabout;

import app.core.AppFonts;

import com.valnodex.ui.views.setting.about.SettingAboutFragment;
import com.valnodex.utils.AppPreference;

public final class SettingAboutFragmentInjector {

   public static final void injectAppFonts(SettingAboutFragment fragment, AppFonts appFonts) {
      fragment.appFonts = appFonts;
   }

   public static final void injectPreference(SettingAboutFragment fragment, AppPreference appPreference) {
      fragment.appPreference = appPreference;
   }
}
