/*
 * Continuation object for a suspending check in the login view model. When resumed, it records the
 * result, marks label, and calls AccountVerificationViewModel.checkAccountVerified again with
 * itself.
 */
package app.profile;

import continuations.ContinuationBase;
import continuations.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.activity_auth.login.LoginViewModel", f = "LoginViewModel.kt", l = {74}, m = "checkForFocus")
public final class LoginViewModelCheckForFocusContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final AccountVerificationViewModel viewModel;

    public LoginViewModelCheckForFocusContinuation(final AccountVerificationViewModel viewModel, final ContinuationBase continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        return AccountVerificationViewModel.checkAccountVerified(this.viewModel, this);
    }
}
