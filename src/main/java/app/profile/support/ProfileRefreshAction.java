/*
 * Callback handed to the settings dialog. When invoked, it first emits an OnDisplayUpdate player
 * event with every field null, then starts LogoutJob in the profile view model's scope on the IO
 * dispatcher with the CoroutineErrors handler.
 */
package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import app.playback.events.PlayerAction;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class ProfileRefreshAction implements kotlin.jvm.functions.Function0 {
    public final ProfileFragment fragment;

    public ProfileRefreshAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.activityViewModel.getValue().emitEvent(new PlayerAction.OnDisplayUpdate(null, null, null, null, null, null, null, null, null, null, 1023));
        ProfileViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The event is emitted synchronously before the launch, so the display update is sent
        // before any logout work starts off the main thread.
        app.coroutines.CoroutineLaunchers.launch(scope, kotlinx.coroutines.Dispatchers.getIO().plus(CoroutineErrors.handler), new LogoutJob(viewModel, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}
