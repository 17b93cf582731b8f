package app.devices;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

import kotlin.Unit;

/**
 * Calls loadDevices on the held fragment every time it is invoked.
 */
public final class FragmentInitAction implements kotlin.jvm.functions.Function0 {
    public final SettingDeviceFragment fragment;

    public FragmentInitAction(SettingDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.loadDevices();
        return Unit.INSTANCE;
    }
}
