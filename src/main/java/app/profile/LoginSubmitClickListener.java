/*
 * Handles a click for one of two screens, chosen by variant. Variant 0 validates the login form on
 * a LoginFragment. When both fields pass, it starts a LoginRequestTask on the view model with the
 * email, the password and a Device description. Any other variant opens a fixed contact link from
 * a SettingAboutFragment.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.data.remote.requests.login.Device;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.setting.about.SettingAboutFragment;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;
import app.media2.DeviceUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import app.coroutines.CoroutineLaunchers;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public LoginSubmitClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                KeyboardHelper.hideKeyboard(loginFragment);
                String email = FileNameUtils.textOf(loginFragment.getBinding().emailInput);
                // checkNotNull throws NullPointerException if the field text is null, before any
                // validation runs.
                Intrinsics.checkNotNull(email);
                String password = FileNameUtils.textOf(loginFragment.getBinding().passwordInput);
                Intrinsics.checkNotNull(password);
                // isValid is true only for a non-empty email that matches Patterns.EMAIL_ADDRESS;
                // the password is looked at only after that passes.
                boolean isValid = (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) ? false : true;
                int passwordError = R.string.password_is_incorrect;
                // Whichever check fails, isValid ends up false, so the text set here is replaced
                // by please_enter_all_items before the method returns.
                if (isValid) {
                    if (password.length() == 0) {
                        loginFragment.getBinding().errorText.setText(passwordError);
                        isValid = false;
                    }
                } else {
                    loginFragment.getBinding().errorText.setText(R.string.invalid_email);
                    isValid = false;
                }
                // The Device is built before the validity check, so an unset appPreference throws
                // UninitializedPropertyAccessException even for invalid input.
                String deviceName = DeviceUtils.getDeviceName();
                AppPreference appPreference = loginFragment.appPreference;
                if (appPreference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                }
                // Device gets the device name, the stored device UUID, the build model and the SDK
                // level as a string, for example "34".
                Device device = new Device(deviceName, appPreference.getDeviceUuid(), Build.MODEL, String.valueOf(Build.VERSION.SDK_INT));
                if (isValid) {
                    loginFragment.getBinding().errorText.setText("");
                    AccountVerificationViewModel accountVerificationViewModel = loginFragment.getViewModel();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(accountVerificationViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The request runs on the IO dispatcher in viewModelScope, so clearing the
                    // view model cancels it.
                    CoroutineLaunchers.launch(viewModelScope, Dispatchers.getIO(), new LoginRequestTask(accountVerificationViewModel, email, password, device, null), 2);
                    return;
                }
                loginFragment.getBinding().errorText.setText(R.string.please_enter_all_items);
                return;
            // Opens the link with ACTION_VIEW; requireContext throws if the fragment is detached.
            default:
                Context context = ((SettingAboutFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://t.me/example_contact"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
        }
    }
}
