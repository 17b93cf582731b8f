/*
 * Contract the Hilt component meets to fill a SettingQualityFragment's injected fields.
 */
package ui.actions;

import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

public interface SettingQualityFragmentInjector {
    void injectSettingQualityFragment(SettingQualityFragment settingQualityFragment);
}
