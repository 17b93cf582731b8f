/*
 * Runs the forgot-password request from the login screen. On click it hides the keyboard and reads
 * the email field, then either shows an invalid-email message or clears the error and starts a
 * ForgotPasswordTask coroutine on the login view model.
 */
package app.profile;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import kotlinx.coroutines.BuildersKt;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public ForgotPasswordClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        KeyboardHelper.hideKeyboard(loginFragment);
        String email = FileNameUtils.textOf(loginFragment.getBinding().emailInput);
        if (email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Clearing the error text first removes any message left over from an earlier failed
            // attempt.
            loginFragment.getBinding().errorText.setText("");
            AccountVerificationViewModel accountVerificationViewModel = loginFragment.getViewModel();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(accountVerificationViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The task runs on the IO dispatcher inside viewModelScope, so it is cancelled when
            // the view model is cleared, not when the fragment's view goes away.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ForgotPasswordTask(accountVerificationViewModel, email, null));
            return;
        }
        loginFragment.getBinding().errorText.setText(R.string.invalid_email);
    }
}
