package app.devices;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

import kotlin.Unit;

/**
 * Calls loadDevices on the held fragment every time it is invoked.
 */
public final class FragmentInitAction implements kk.a_2 {
    public final SettingDeviceFragment fragment;

    public FragmentInitAction(SettingDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kk.a_2
    public final Object invoke() {
        this.fragment.loadDevices();
        return Unit.INSTANCE;
    }
}
