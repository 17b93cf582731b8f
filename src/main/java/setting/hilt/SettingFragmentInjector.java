package setting.hilt;

import com.valnodex.ui.views.setting.SettingFragment;

/**
 * SettingFragmentBase casts its generated component to this type and calls it once per instance.
 */
public interface SettingFragmentInjector {
    void injectFragment(SettingFragment fragment);
}
