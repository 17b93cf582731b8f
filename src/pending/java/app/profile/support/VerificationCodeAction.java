package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Starts the gift-code job with the entered code. CoroutineErrors.handler receives failures.
 */
public final class VerificationCodeAction implements kk.l_2 {
    public final ProfileFragment fragment;

    public VerificationCodeAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String code = (String) p1;
        lk.k_2.e(code, "code");
        ProfileViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        xk.g0_2 scope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = xk.y0_2.a;
        ja.a_2.f(scope, fl.b_2.k.plus(CoroutineErrors.handler), new ApplyGiftCodeCoroutine(null, viewModel, code), 2);
        return vj.d0_2.a;
    }
}
