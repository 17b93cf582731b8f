package app.profile;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import dispatchers.BackgroundDispatcher;
import dispatchers.SchedulerDispatcher;
import helpers.FileNameUtils;
import helpers.KeyboardHelper;
import kotlinx.coroutines.BuildersKt;

/**
 * Sends a password reset request for the email typed on the login screen.
 */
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
        FileNameUtils.ensureNotEmpty(email);
        // Requests go out only for a non-empty email matching the platform email pattern; anything
        // else only shows the invalid email message.
        if (email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            loginFragment.getBinding().errorText.setText("");
            AccountVerificationViewModel accountVerificationViewModel = (AccountVerificationViewModel) loginFragment.viewModel.getValue();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(accountVerificationViewModel);
            SchedulerDispatcher dispatcher = Dispatchers.getDefault();
            // Runs on the background dispatcher inside the view model scope, so the request is
            // cancelled if the view model is cleared.
            BuildersKt.launch(viewModelScope, BackgroundDispatcher.INSTANCE, new ForgotPasswordTask(accountVerificationViewModel, email, null), 2);
            return;
        }
        loginFragment.getBinding().errorText.setText(R.string.invalid_email);
    }
}
