package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.mainactivity.MainViewModel;
import app.media2.CoroutineErrors;
import app.playback.events.PlayerAction;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Handler passed to the settings dialog; it resets the player display and then starts the logout
 * job.
 */
public final class ProfileRefreshAction implements kk.a_2 {
    public final ProfileFragment fragment;

    public ProfileRefreshAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((MainViewModel) this.fragment.activityViewModel.getValue()).emitEvent(new PlayerAction.OnDisplayUpdate(null, null, null, null, null, null, null, null, null, null, 1023));
        ProfileViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        xk.g0_2 scope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = xk.y0_2.a;
        ja.a_2.f(scope, fl.b_2.k.plus(CoroutineErrors.handler), new LogoutJob(viewModel, null), 2);
        return vj.d0_2.a;
    }
}
