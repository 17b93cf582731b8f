package app.devices;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

import app.media2.CoroutineErrors;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The work runs in the view model's scope, so it outlives the dialog and is cancelled when the
 * view model is cleared.
 */
public final class LoadUuidAction implements kk.a_2 {
    public final SettingDeviceFragment fragment;
    public final String uuid;

    public LoadUuidAction(SettingDeviceFragment fragment, String uuid) {
        this.fragment = fragment;
        this.uuid = uuid;
    }

    @Override // kk.a_2
    public final Object invoke() {
        AuthViewModel viewModel = (AuthViewModel) this.fragment.viewModel.getValue();
        String uuid = this.uuid;
        lk.k_2.e(uuid, "uuid");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = Dispatchers.getDefault();
        // Errors thrown in the coroutine go to CoroutineErrors.exceptionHandler, which is added to
        // the context.
        ja.a_2.f(viewModelScope, fl.b_2.k.plus(CoroutineErrors.exceptionHandler), new DeviceUuidCoroutine(viewModel, uuid, null), 2);
        return Unit.INSTANCE;
    }
}
