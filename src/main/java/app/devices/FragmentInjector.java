package app.devices;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

/**
 * HiltBaseFragment casts the object returned by generatedComponent() to this type and calls it once per instance.
 */
public interface FragmentInjector {
    void injectFragment(SettingDeviceFragment fragment);
}
