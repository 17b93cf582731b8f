/*
 * Member-injection helpers for SettingDeviceFragment, where each static method assigns one
 * dependency to the matching fragment field. The shared INSTANCE also implements m0_2, and its a()
 * returns the result of b() on an object reached through bd_2's static fields.
 */
package app.devices;

import com.google.android.gms.internal.measurement.bd_2;
import com.google.android.gms.internal.measurement.cd_2;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;
import app.media2.NetworkHelper;
import app.measurement.m0_2;
import app.measurement.o3_2;

public final class SettingDeviceInjector implements m0_2 {
    /**
     * Stateless singleton, so one object serves every caller.
     */
    public static final SettingDeviceInjector INSTANCE = new SettingDeviceInjector();

    public static void injectDeviceHelper(SettingDeviceFragment settingDeviceFragment, AppFonts appFonts) {
        settingDeviceFragment.deviceHelper = appFonts;
    }

    public static void injectPreferences(SettingDeviceFragment settingDeviceFragment, AppPreference appPreference) {
        settingDeviceFragment.preferences = appPreference;
    }

    public static void injectSettingsViewModel(SettingDeviceFragment settingDeviceFragment, NetworkHelper networkHelper) {
        settingDeviceFragment.settingsViewModel = networkHelper;
    }

    @Override // p9.m0_2
    public Object a() {
        List list = o3_2.a;
        return ((cd_2) bd_2.l.k.k).b();
    }
}
