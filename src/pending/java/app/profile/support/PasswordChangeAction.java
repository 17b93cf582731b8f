package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Receives the old and new password from the dialog and starts the change-password job in the
 * view-model scope.
 */
public final class PasswordChangeAction implements kk.p_2 {
    public final ProfileFragment fragment;

    public PasswordChangeAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String oldPass = (String) p1;
        String newPass = (String) p2;
        lk.k_2.e(oldPass, "oldPassword");
        lk.k_2.e(newPass, "newPassword");
        ProfileViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        xk.g0_2 scope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = xk.y0_2.a;
        ja.a_2.f(scope, fl.b_2.k.plus(CoroutineErrors.handler), new ChangePasswordJob(oldPass, newPass, viewModel, null), 2);
        return vj.d0_2.a;
    }
}
