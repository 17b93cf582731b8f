/*
 * Shows the sign-in form and wires its controls to external listener objects, each of which
 * receives this fragment. After applying the language-based font in onCreateView, onViewCreated
 * attaches the four click listeners and starts collecting verification events once the view
 * reaches STARTED. setLoading switches the form between its busy and idle looks.
 */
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
import app.profile.BackOrInstagramClickListener
import app.profile.LoginSubmitClickListener
import app.profile.NavigationClickListener
import views.ViewUtils

class LoginFragment : LoginBaseFragment() {

    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var appFonts: AppFonts

    /**
     * This view model is scoped to the fragment itself, created on first access, and kept across
     * configuration changes.
     */
    val viewModel: AccountVerificationViewModel by viewModels()

    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentLoginBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val font = appFonts.getProFont(appPreference.isFarsi())
        // The cast throws ClassCastException if the root is not a ViewGroup.
        ViewUtils.applyTypeface(binding.root as ViewGroup, font)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registerButton.setOnClickListener(NavigationClickListener(this@LoginFragment, 0))

        binding.backButton.setOnClickListener(BackOrInstagramClickListener(this@LoginFragment, 0))

        binding.signInButton.setOnClickListener(LoginSubmitClickListener(this@LoginFragment, 0))

        binding.forgotPasswordText.setOnClickListener(ForgotPasswordClickListener(this@LoginFragment))

        // launchWhenStarted suspends the block while the view is below STARTED and cancels it when
        // the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(CollectVerificationEvents(this@LoginFragment, null))

    }

    /**
     * A true value blanks and disables the sign-in button so it cannot be pressed again, and shows
     * the progress view. A false value restores the sign_in label, re-enables the button and
     * removes the progress view from layout.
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
