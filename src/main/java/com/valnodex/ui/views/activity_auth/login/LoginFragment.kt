package com.valnodex.ui.views.activity_auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnodex.R
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import app.ui.binding.FragmentLoginBinding
import javax.inject.Inject
import app.profile.AccountVerificationViewModel
import login.CollectVerificationEvents
import app.profile.ForgotPasswordClickListener
import app.profile.LoginBaseFragment
import app.profile.LoginRequestTask
import views.ViewUtils
import android.os.Build
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.media2.DeviceUtils
import app.util.FileNameUtils
import com.valnodex.data.remote.requests.login.Device
import helpers.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFragment : LoginBaseFragment() {

    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var appFonts: AppFonts

    val viewModel: AccountVerificationViewModel by viewModels()

    /**
     * Inflated once per fragment instance and reused across view recreation; lazy without locking,
     * so it must be first read on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentLoginBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val font = appFonts.getProFont(appPreference.isFarsi())
        ViewUtils.applyTypeface(binding.root as ViewGroup, font)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Login branches of the listeners app.profile shares with the about screen (NavigationClickListener,
        // BackOrInstagramClickListener, LoginSubmitClickListener variant 0).
        binding.registerButton.setOnClickListener { findNavController().navigate(R.id.action_signInFragment_to_signUpFragment, null) }

        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.signInButton.setOnClickListener { submitLogin() }

        binding.forgotPasswordText.setOnClickListener(ForgotPasswordClickListener(this@LoginFragment))

        // Verification events are collected only while the view is at least started and stop when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(CollectVerificationEvents(this@LoginFragment, null))

    }

    private fun submitLogin() {
        KeyboardHelper.hideKeyboard(this)
        val email = FileNameUtils.textOf(binding.emailInput)
        val password = FileNameUtils.textOf(binding.passwordInput)
        // An email counts only when non-empty and matching the platform email pattern; the
        // password is checked only after the email passes.
        var isValid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (isValid) {
            if (password.isEmpty()) {
                binding.errorText.setText(R.string.password_is_incorrect)
                isValid = false
            }
        } else {
            binding.errorText.setText(R.string.invalid_email)
            isValid = false
        }
        val device = Device(DeviceUtils.getDeviceName(), appPreference.getDeviceUuid(), Build.MODEL, Build.VERSION.SDK_INT.toString())
        if (isValid) {
            binding.errorText.text = ""
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoginRequestTask(viewModel, email, password, device, null))
            return
        }
        // Any failed check ends here, so this message replaces the more specific email or
        // password error set above.
        binding.errorText.setText(R.string.please_enter_all_items)
    }

    /**
     * Call on the main thread, since it changes views. While loading, the button text is cleared
     * and the button disabled so a second sign-in cannot be sent; clearing the flag restores the
     * label and re-enables it.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.signInButton.text = ""
            binding.signInButton.isEnabled = false
            binding.loginLoading.visibility = View.VISIBLE
        } else {
            binding.signInButton.text = getString(R.string.sign_in)
            binding.signInButton.isEnabled = true
            binding.loginLoading.visibility = View.GONE
        }
    }

}
