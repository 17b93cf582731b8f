/*
 * Builds the first authentication screen and decides whether the user sees it at all. onCreateView
 * applies the chosen typeface to the lazily inflated binding. onViewCreated then records the
 * storage-permission flag, asks AuthActivity for a device UUID, and either shows the loading
 * layout and starts the main activity or shows the sign-in/sign-up choice. It also registers a
 * back-press callback and checks once whether the current auth state is OnUserKicked.
 */
package com.valnodex.ui.views.activity_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import auth.AuthMethodFragmentBase
import auth.BackPressCallback
import auth.HandleUserKickedAction
import auth.LanguageToggleClickListener
import auth.SignInClickListener
import auth.SignUpClickListener
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import app.core.AuthManager
import app.ui.binding.AuthMethodBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media2.StoragePermission
import views.ViewUtils

class AuthMethodFragment : AuthMethodFragmentBase() {

    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var sessionManager: AuthManager
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var appFonts: AppFonts

    /**
     * Inflated on first access, which happens in onCreateView. NONE skips locking, so the binding
     * must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { AuthMethodBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The font depends on isFarsi and is applied to the whole view tree before the root is
        // returned.
        val font = appFonts.getProFont(appPreference.isFarsi())
        ViewUtils.applyTypeface(binding.root, font)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached activity, this step is skipped and the stored permission flag keeps its
        // old value.
        activity?.let {
            appPreference.setStoragePermissionGranted(StoragePermission.hasStoragePermission(it))
        }


        (requireActivity() as AuthActivity).ensureDeviceUuid()



        // Only one of the two layouts is made visible. Click listeners are attached only in the
        // else branch, so on the loading path the buttons get none.
        if(appPreference.isLoginValid()){
            binding.appLoadingLayout.visibility = View.VISIBLE
            (requireActivity() as AuthActivity).startMainActivity()
        }else{
            binding.methodSelectionLayout.visibility = View.VISIBLE
            binding.buttonSignIn.setOnClickListener(SignInClickListener(this@AuthMethodFragment))
            binding.buttonSignUp.setOnClickListener(SignUpClickListener(this@AuthMethodFragment))
            binding.changeLanguage.setOnClickListener(LanguageToggleClickListener(this@AuthMethodFragment))
        }

        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // does not outlive the screen.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this@AuthMethodFragment)
        )

        // The LiveData value is read only once here, so later state changes are not seen. A null
        // value or null state falls into the empty else branch.
        when (sessionManager.authStateLiveData.value?.state) {
            is AuthState.OnUserKicked -> {
                // This runs on Dispatchers.IO under the fragment's lifecycleScope, not the view's
                // scope.
                lifecycleScope.launch(Dispatchers.IO, block = HandleUserKickedAction(this@AuthMethodFragment))
            }
            else -> {}
        }

    }

}
