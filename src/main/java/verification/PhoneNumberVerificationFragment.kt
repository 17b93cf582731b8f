/*
 * Lets the user type a phone number and sends it to the shared VerificationViewModel on submit.
 * The submit button switches between a ready look and a busy look according to the view model's
 * submitButtonState. The view model is scoped to the activity, and its state is collected only
 * while the fragment is at least STARTED.
 */
package verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.R
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PhoneVerificationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import views.ViewUtils

@AndroidEntryPoint
class PhoneNumberVerificationFragment : HiltFragmentBaseAlt() {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    /**
     * Public so VerificationActivityStatusJob can pass it as the tag when it shows a new instance.
     */
    val TAG = "PhoneNumberVerificationFragment"
    val binding by lazy(LazyThreadSafetyMode.NONE) { PhoneVerificationBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<VerificationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ViewUtils.applyTypeface(binding.root as ViewGroup, appFonts.getProFont(appPreference.isFarsi()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field starts empty each time the view is created, because the lazily held binding
        // keeps the same input view for the whole fragment instance.
        binding.phoneNumberInput.setText("")

        binding.closeButton.setOnClickListener {
            DismissDialogListener(this@PhoneNumberVerificationFragment).onClick(it)
        }

        binding.submitButton.setOnClickListener {
            // The text goes to the view model exactly as typed, with no trimming or checks here,
            // so an empty field sends an empty string.
            viewModel.verifyPhoneNumber(binding.phoneNumberInput.text.toString())
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->
                    if (uiState.submitButtonState) {
                        binding.submitButton.isEnabled = true
                        binding.submitProgress.uhHide()
                        binding.submitButton.text = getString(R.string.verification_phone_verify)
                        binding.submitButton.setBackgroundColor(requireContext().getColor(R.color.light_blue))
                    } else {
                        binding.submitButton.isEnabled = false
                        binding.submitProgress.uhShow()
                        binding.submitButton.text = ""
                        binding.submitButton.setBackgroundColor(requireContext().getColor(R.color.darkBlue))
                    }
                }
            }
        }
    }
}
