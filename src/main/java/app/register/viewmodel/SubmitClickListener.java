/*
 * Validates the register form on submit and starts the registration call only when every check
 * passes. The checks run in a fixed order and stop at the first failure, each writing a single
 * message to errorText: email format, matching emails, a non-empty password, then matching
 * passwords.
 */
package app.register.viewmodel;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

import helpers.KeyboardHelper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SubmitClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public SubmitClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RegisterFragment owner = this.fragment;
        KeyboardHelper.hideKeyboard(owner);

        // Clearing first keeps a message from an earlier attempt from staying on screen after a
        // later attempt fails differently or succeeds.
        owner.getBinding().errorText.setText("");

        String email = String.valueOf(owner.getBinding().emailInput.getText());
        String emailConfirm = String.valueOf(owner.getBinding().confirmEmailInput.getText());
        String password = String.valueOf(owner.getBinding().passwordInput.getText());
        String passwordConfirm = String.valueOf(owner.getBinding().confirmPasswordInput.getText());

        int emailLength = email.length();
        boolean matches = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (emailLength != 0 && matches) {
            if (email.equals(emailConfirm)) {
                int passwordLength = password.length();
                // Only emptiness is rejected; a one-character password gets past this check.
                if (passwordLength == 0) {
                    this.fragment.getBinding().errorText.setText(R.string.password_is_incorrect);
                } else {
                    if (password.equals(passwordConfirm)) {
                        RegisterViewModel registerViewModel = (RegisterViewModel) owner.viewModel.getValue();
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(registerViewModel);
                        kotlinx.coroutines.CoroutineDispatcher key = Dispatchers.getDefault();
                        // Runs on the IO dispatcher inside the view model's scope, so the call is
                        // cancelled if the view model is cleared; RegisterCall gets only the email
                        // and password, not the confirmation fields.
                        kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterCall(registerViewModel, email, password));
                    } else {
                        this.fragment.getBinding().errorText.setText(R.string.password_not_equal);
                    }
                }
            } else {
                this.fragment.getBinding().errorText.setText(R.string.email_not_equal);
            }
        } else {
            this.fragment.getBinding().errorText.setText(R.string.invalid_email);
        }
    }
}
