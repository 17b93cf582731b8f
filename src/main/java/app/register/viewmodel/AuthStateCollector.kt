/*
 * Turns each AuthState the register view model sends into a change on the register screen: the
 * loading indicator, the error text, or opening MainActivity. A successful registration starts a
 * login at once, using the email and password still in the input fields. A full success therefore
 * runs OnLoading, OnRegistered, OnLoading, then OnLogin. Error states show their message, or the
 * server_error string when the message is null.
 */
package app.register.viewmodel

import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.media2.DeviceUtils
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.ui.views.activity_auth.register.RegisterFragment
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * emit runs once for each state and in the order the states arrive, because one flow collection
 * handles one value at a time.
 */
class AuthStateCollector(private val fragment: RegisterFragment) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        when (value) {
            is AuthState.OnLoading -> {
                RegisterFragment.setLoading(fragment, true);
            }
            is AuthState.OnRegistered -> {
                // Log in right away with the credentials just registered
                val email = fragment.getBinding().emailInput.text.toString();
                val password = fragment.getBinding().passwordInput.text.toString();
                val deviceId = DeviceUtils.getDeviceName()

                // The Device holds the device name, the UUID stored in preferences, the hardware
                // model, and the SDK level as text.
                val device = Device(deviceId,
                    fragment.appPreference.getDeviceUuid(),
                    Build.MODEL,
                    Build.VERSION.SDK_INT.toString())
                val viewModel = fragment.viewModel.value as RegisterViewModel
                // The login must run in its own coroutine. The channel has no buffer, so login's
                // first send waits for this collector to receive it. Calling login inside emit
                // would leave nothing to receive that send, and the collection would hang.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.login(email, password, device) }
            }
            is AuthState.OnRegisterFailed -> {
                RegisterFragment.setLoading(fragment, false);
                // Only value.message is shown here; when it is null, the generic server_error text
                // appears.
                fragment.getBinding().errorText.text = value.message
                    ?: fragment.getString(R.string.server_error)
            }


            is AuthState.OnError -> {
                RegisterFragment.setLoading(fragment, false)
                fragment.getBinding().errorText.text = value.message
                    ?: fragment.getString(R.string.server_error)
            }
            is AuthState.OnLogin -> {

                RegisterFragment.setLoading(fragment, false)
                val isPremium =
                    fragment.appPreference.prefs.getBoolean("is_account_verified_for_app", false)
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        MainActivity::class.java
                    )
                )

                // Finishing the host activity means Back from MainActivity does not return to the
                // auth screens.
                fragment.activity?.finish();

            }

            is AuthState.OnUnAuthorizedToLogin -> {
                RegisterFragment.setLoading(fragment, false)
                // login sends this state only for an HTTP 401 response.
                fragment.getBinding().errorText.text =
                    fragment.getString(R.string.wrong_credential);
            }

            else -> {
                // Any other state clears the loading indicator and shows the generic server error.
                RegisterFragment.setLoading(fragment, false)

                fragment.getBinding().errorText.text =
                    fragment.getString(R.string.server_error);

            }

        }
    }
}
