package com.valnodex.ui.views.activity_auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import auth.BaseAuthFragment
import com.valnodex.R
import com.valnodex.models.auth.signIn.SignInRequest
import com.valnodex.network.auth.AuthResource
import com.valnodex.ui.views.activity_main.MainActivity
import databinding.SignInBinding
import event.WrapperObserver
import prefs.SessionPreferences

/**
 * Sign-in screen that sends credentials through AuthViewModel and reacts to the shared auth state
 * with loading, error or a move to MainActivity.
 */
class SignInFragment : BaseAuthFragment() {
    //region Properties
    private var emailText: String? = null
    private var passwordText: String? = null
    private var isRequestPending = false
    private var pendingResult: SessionPreferences? = null
    private val viewModel: AuthViewModel by viewModels()
    private lateinit var binding: SignInBinding
    //endregion

    //region Lifecycle
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        /*connect to the ui*/
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)

        /*every child view is required, a missing one fails with its resource name*/
        fun <T : View> findRequiredView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

        // The constructor arguments must follow the order SignInBinding declares, and any missing
        // view id fails here, before the fragment is shown.
        binding = SignInBinding(
                view as ConstraintLayout,
                findRequiredView<ImageButton>(R.id.back),
                findRequiredView<ConstraintLayout>(R.id.email_container),
                findRequiredView<AppCompatEditText>(R.id.email_input),
                findRequiredView<TextView>(R.id.error_tv),
                findRequiredView<TextView>(R.id.forgot_password),
                findRequiredView<ConstraintLayout>(R.id.inputs_container),
                findRequiredView<ConstraintLayout>(R.id.password_container),
                findRequiredView<AppCompatEditText>(R.id.password_input),
                findRequiredView<ConstraintLayout>(R.id.progress_bar),
                findRequiredView<TextView>(R.id.register_button),
                findRequiredView<AppCompatButton>(R.id.sign_in_button),
                findRequiredView<TextView>(R.id.sign_in_title)
        )

        // The binding field is set before this returns, so onViewCreated can use it right away.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Register
        binding.registerButton.setOnClickListener {
            findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)
        }
        //endregion

        //region Back Button
        binding.back.setOnClickListener {
            // This is the same as a system back press, so any registered back callbacks still run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        //endregion

        //region Sign In:

        //region Execute Request
        binding.signInButton.setOnClickListener {

            //region Parameters
            val email = binding.emailInput.text.toString()
            // Input is sent exactly as typed, and an empty field gives an empty string rather than
            // null.
            val password = binding.passwordInput.text.toString()
            //endregion

            //region Send Request
            val jsonRequest = SignInRequest(email, password)
            // Each tap starts a new request, and the button stays enabled until the LOADING state
            // disables it.
            viewModel.doSignIn(jsonRequest)
            //endregion
        }
        //endregion

        //region Forgot Password
        binding.forgotPassword.setOnClickListener {
            findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordFragment)
        }
        //endregion

        //region Toggle Loader
        viewModel.signInResult.observe(viewLifecycleOwner, WrapperObserver {

            //region Loading State
            if (it.status == AuthResource.AuthStatus.LOADING) {
                // While loading, the button is disabled so a second sign-in cannot start until a
                // result arrives.
                setLoadingState(true)
                return@WrapperObserver
            }
            //endregion

            //region Error State
            setLoadingState(false)
            if (it.status == AuthResource.AuthStatus.ERROR) {
                // A message that showErrorMessage does not recognise leaves the error text
                // unchanged.
                showErrorMessage(it.message)
                return@WrapperObserver
            }
            //endregion

            //region Start Main Activity
            if (it.status == AuthResource.AuthStatus.AUTHENTICATED) {
                // MainActivity is started before finish() is called, so back from the main screen
                // cannot return to sign-in.
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
            //endregion
        })
        //endregion

        //endregion

        //region Forgot Password Result
        viewModel.forgotPasswordResult.observe(viewLifecycleOwner, WrapperObserver {
            // A forgot-password result only clears the loader; the result itself is not shown on
            // this screen.
            setLoadingState(false)
        })
        //endregion
    }
    //endregion

    //region UI Updating Functions

    /**
     * Set different state to UI controllers.
     *
     * The state of the sign in button and progress bar will set on this method.
     *
     * @param pending true for active loading state else false
     */
    private fun setLoadingState(pending: Boolean) {
        // The button state and the progress bar always change together, so the button is disabled
        // exactly while the bar is visible.
        if (pending) {
            binding.signInButton.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.signInButton.isEnabled = true
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Show error message.
     *
     * Error code received from the source and this function convert it to show meaningful error.
     *
     * @param error received error message from the source
     */
    private fun showErrorMessage(error: String?) {
        // Only three server error codes produce a message, and any other code or null is ignored.
        when (error) {
            "un_processable_entity" -> {
                binding.errorTv.text = "\u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a."
            }
            "unauthorized" -> {
                binding.errorTv.text = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f."
            }
            "something_wrong" -> {
                binding.errorTv.text = "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a."
            }
            else -> {}
        }
    }

    //endregion
}
