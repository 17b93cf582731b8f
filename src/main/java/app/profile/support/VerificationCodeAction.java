/*
 * Submit callback for the gift code dialog. It takes the entered code, rejects null, starts
 * ApplyGiftCodeCoroutine in the profile view model's scope on the IO dispatcher with the
 * CoroutineErrors handler, and returns Unit at once.
 */
package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class VerificationCodeAction implements kotlin.jvm.functions.Function1 {
    public final ProfileFragment fragment;

    public VerificationCodeAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String code = (String) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        ProfileViewModel viewModel = this.fragment.getViewModel();
        // getClass on a null view model throws NullPointerException here, before any coroutine is
        // launched.
        viewModel.getClass();
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO().plus(CoroutineErrors.handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyGiftCodeCoroutine(null, viewModel, code));
        return kotlin.Unit.INSTANCE;
    }
}
