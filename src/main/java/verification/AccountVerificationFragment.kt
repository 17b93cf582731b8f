/*
 * Shows the account verification screen with phone and email cards and redraws it from each
 * VerificationViewModel state it collects. Clicks go to listener objects built with this fragment.
 * The state decides which cards are enabled, their colors and titles, and the email progress
 * indicator. Collection runs only while the fragment is at least STARTED and restarts from the
 * latest state each time. Once both phone and email are verified, the fragment reports this
 * through setFinishedVerification.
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
import app.ui.binding.AccountVerificationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import views.ViewUtils

@AndroidEntryPoint
class AccountVerificationFragment : VerificationBaseFragment() {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    /**
     * Public because VerificationActivityStatusJob uses it as the fragment tag when it shows this
     * instance again.
     */
    val TAG = "AccountVerificationFragment"
    /**
     * Created on first access and kept for the life of this fragment instance, so every
     * onCreateView returns the same root view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { AccountVerificationBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so PhoneNumberVerificationFragment in the same activity reads
     * and writes the same VerificationViewModel.
     */
    val viewModel by activityViewModels<VerificationViewModel>()
    /**
     * Needs an attached context; it is first read inside the state collector, which runs only
     * while the fragment is started.
     */
    private val color by lazy(LazyThreadSafetyMode.NONE) { requireContext().getColor(R.color.darkBlue) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The font is chosen from appPreference.isFarsi() on each view creation and applied to the
        // whole view tree.
        ViewUtils.applyTypeface(binding.root as ViewGroup, appFonts.getProFont(appPreference.isFarsi()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verifyPhoneNumber.setOnClickListener {
            ClearVerificationStateListener(this@AccountVerificationFragment).onClick(it)
        }

        binding.verifyEmail.setOnClickListener(DialogClickListener(this, 0))

        binding.closeButton.setOnClickListener(ActionClickListener(this, 0))

        // Tapping anywhere in the container flips the checkbox and stores the choice
        // (do_not_show_verification_again, which MainActivity's AuthStateHandler reads).
        binding.laterContainer.setOnClickListener(CheckboxToggleListener(this))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->

                    val emailPressed = uiState.startEmailVerification != null
                    val isPhoneVerified = uiState.isPhoneNumberVerified
                    val isEmailVerified = uiState.isEmailAddressVerified

                    // A pending email request (any non-null startEmailVerification) locks both
                    // cards and the close button. Otherwise everything returns to the enabled
                    // light_blue look, which the verified checks below then override card by card.
                    if (emailPressed) {
                        binding.verifyPhoneNumber.isEnabled = false
                        binding.verifyPhoneNumber.setCardBackgroundColor(requireContext().getColor(R.color.darkBlue))
                        binding.verifyEmail.isEnabled = false
                        binding.verifyEmail.setCardBackgroundColor(requireContext().getColor(R.color.darkBlue))

                        binding.verifyEmailTitle.uhHide()
                        binding.emailSubtitle.uhHide()
                        binding.verifyEmailProgress.uhShow()

                        binding.closeButton.isEnabled = false
                    } else {
                        binding.verifyPhoneNumber.isEnabled = true
                        binding.verifyPhoneNumber.setCardBackgroundColor(requireContext().getColor(R.color.light_blue))
                        binding.verifyEmail.isEnabled = true
                        binding.verifyEmail.setCardBackgroundColor(requireContext().getColor(R.color.light_blue))

                        binding.verifyEmailProgress.uhHide()

                        binding.verifyEmailTitle.uhShow()
                        binding.emailSubtitle.uhShow()

                        binding.closeButton.isEnabled = true
                    }

                    // Runs after the reset above, so a verified card stays disabled. For example,
                    // with no pending request, email verified and phone not, the phone card ends
                    // up enabled in light_blue, while the email card is disabled in darkBlue and
                    // titled has_been_confirmed.
                    if (isEmailVerified) {
                        binding.verifyEmail.isEnabled = false
                        binding.verifyEmail.setCardBackgroundColor(color)
                        binding.verifyEmailTitle.text = getString(R.string.has_been_confirmed)
                        binding.emailSubtitle.uhHide()
                    }

                    if (isPhoneVerified) {
                        binding.verifyPhoneNumber.isEnabled = false
                        binding.verifyPhoneNumber.setCardBackgroundColor(color)
                        binding.verifyPhoneNumberTitle.text = getString(R.string.has_been_confirmed)
                        binding.phoneNumberSubtitle.uhHide()
                    }

                    // Called on every emission in which both flags are true, not only the first
                    // one.
                    if (isPhoneVerified && isEmailVerified) {
                        viewModel.setFinishedVerification()
                    }

                    // The checkbox mirrors the stored choice on each emission, so it shows the
                    // saved value rather than just the local toggle.
                    binding.doNotShowAgain.isChecked = uiState.doNotShowVerificationAgain
                }
            }
        }
    }
}
