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
public final class LoadUuidAction implements kotlin.jvm.functions.Function0 {
    public final SettingDeviceFragment fragment;
    public final String uuid;

    public LoadUuidAction(SettingDeviceFragment fragment, String uuid) {
        this.fragment = fragment;
        this.uuid = uuid;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AuthViewModel viewModel = (AuthViewModel) this.fragment.viewModel.getValue();
        String uuid = this.uuid;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Errors thrown in the coroutine go to CoroutineErrors.exceptionHandler, which is added to
        // the context.
        kotlinx.coroutines.BuildersKt.launch$default(viewModelScope, kotlinx.coroutines.Dispatchers.getIO().plus(CoroutineErrors.exceptionHandler), new DeviceUuidCoroutine(viewModel, uuid, null), 2);
        return Unit.INSTANCE;
    }
}
