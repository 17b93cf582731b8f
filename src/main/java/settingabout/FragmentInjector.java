/*
 * Contract that a component implements to fill a SettingAboutFragment's dependencies.
 */
package settingabout;

import com.valnodex.ui.views.setting.about.SettingAboutFragment;

public interface FragmentInjector {

   void inject(SettingAboutFragment fragment);
}
