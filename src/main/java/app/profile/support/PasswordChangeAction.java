/*
 * Turns a two-argument callback into a password change. It takes the old and new password strings,
 * rejects null for either, and starts ChangePasswordJob in the profile view model's scope on the
 * IO dispatcher with the shared CoroutineErrors handler.
 */
package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class PasswordChangeAction implements kotlin.jvm.functions.Function2 {
    public final ProfileFragment fragment;

    public PasswordChangeAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String oldPass = (String) p1;
        String newPass = (String) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldPass, "oldPassword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPass, "newPassword");
        ProfileViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // launch returns at once and the job runs later, so invoke returns Unit before the change
        // finishes and the caller never sees its outcome.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO().plus(CoroutineErrors.handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangePasswordJob(oldPass, newPass, viewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
