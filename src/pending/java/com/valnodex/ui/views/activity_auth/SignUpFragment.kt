/*
 * Runs a sign-up screen. onCreateView inflates the binding, and onViewCreated then wires the back
 * and sign-up click listeners and observes the view model's signInResult. The companion extensions
 * toggle the button and progress bar while loading and map error codes to text in errorTv. The
 * binding must be inflated before either extension or onViewCreated uses it.
 */
package com.valnodex.ui.views.activity_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import d8.BackClickListener
import g9.ObserverWrapper
import h8.BaseFragment
import h8.SignUpObserver
import i9.SessionPreferences
import v7.FragmentSignUpBinding
import z7.SignUpClickListener

class SignUpFragment : BaseFragment() {

    lateinit var binding: FragmentSignUpBinding
    lateinit var sessionPreferences: SessionPreferences
    /**
     * viewModels() scopes this to the fragment, so it is created lazily on first access and
     * survives configuration changes.
     */
    val viewModel: AuthViewModel by viewModels()

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun SignUpFragment.setLoading(status: Boolean) {
            // True disables the button so it can't be pressed again and shows the bar, while false
            // restores both.
            if (status) {
                binding.buttonSignUp.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.buttonSignUp.isEnabled = true
                binding.progressBar.visibility = View.GONE
            }
        }

        // Maps the error code reported by the view model to a message
        @JvmStatic
        fun SignUpFragment.showError(msg: String?) {

            // Any other code, including null, leaves errorTv's previous text unchanged.
            when (msg) {

                "un_processable_entity" -> {
                    binding.errorTv.text = "این آدرس قبلا ثبت شده است."
                }
                "unauthorized" -> {
                    binding.errorTv.text = "اطلاعات وارد شده صحیح نمی باشد."
                }
                "something_wrong" -> {
                    binding.errorTv.text = "مشکلی پیش آمده است."
                }

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentSignUpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener(BackClickListener(this, 9))
        binding.buttonSignUp.setOnClickListener(SignUpClickListener(this, 14))
        // Using viewLifecycleOwner ends the observation when the view is destroyed, so results
        // never reach a stale binding.
        viewModel.signInResult.observe(viewLifecycleOwner, ObserverWrapper(SignUpObserver(this)))

    }


}
