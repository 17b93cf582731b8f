/*
 * Drives a screen where the user types or receives a verification code for a phone number or email
 * address held in the shared activity view model. onViewCreated reads the current state once to
 * pick the flow, starts the SMS Retriever only for phone numbers, wires the buttons and starts the
 * resend countdown on the main-thread handler. A receiver registered in onStart and unregistered
 * in onStop, plus the consent result in onActivityResult, can fill the code field. StateEmitter
 * then follows every later state, toggling the confirm button and restarting the countdown after a
 * resend.
 */
package verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppFonts
import app.ui.binding.VerificationCodeBinding
import views.ViewUtils
import helpers.KeyboardHelper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnodex.R
import com.valnodex.utils.AppPreference
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EnterVerificationCodeFragment : HiltFragmentBase() {
    /**
     * Inflated on first access and then reused, so onCreateView and all later calls share one view
     * tree; NONE skips locking, which assumes main-thread access only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { VerificationCodeBinding.inflate(layoutInflater) }
    val viewModel by activityViewModels<VerificationViewModel>()
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    var isPhoneFlow = false
    var isEmailFlow = false
    val TAG = "EnterVerificationCodeFragment"
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appFonts: AppFonts

    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 100 seconds but is replaced by updateRemainingTime before the countdown is first
     * posted.
     */
    @JvmField var remainingMillis = 100 * 1000L
    @JvmField val countdownRunnable = CountdownTimerTask(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.otpView.setText("")

        binding.backBtn.setOnClickListener(BackClickListener(this))

        val phoneNumber = viewModel.uiStateFlow.value.phoneNumber
        val emailAddress = viewModel.uiStateFlow.value.emailAddress

        // A non-null phone number wins even when an email is also set, so exactly one of
        // isPhoneFlow and isEmailFlow becomes true here.
        if (phoneNumber != null) {
            // Register this fragment to receive SMSes.
            // First step is to start the SMS Retriever API so that our app can receive the sms asynchronously.
            val client = SmsRetriever.getClient(requireContext())



            val task = client.startSmsRetriever()

            task.addOnSuccessListener(VoidResultListener())

            task.addOnFailureListener(FailureResultListener())

            isPhoneFlow = true
            binding.enterVerifyTitle.text = getString(R.string.verification_phone_verify)
            binding.sentCodeAddress.text = phoneNumber
        } else {
            isEmailFlow = true
            binding.enterVerifyTitle.text = getString(R.string.verification_email_verify)
            binding.sentCodeAddress.text = emailAddress
        }

        binding.resendBtn.setOnClickListener(ResendClickListener(phoneNumber, this, emailAddress))

        binding.confirmCode.setOnClickListener {
            // The code must have at least 5 characters; for example, "1234" shows the message.
            val otp = binding.otpView.text.toString()
            if (otp.length >= 5) {
                viewModel.confirmCode(otp, isPhoneFlow, isEmailFlow)
            } else {
                KeyboardHelper.showMessage(this, R.string.enter_verify_code)
            }
        }

        // The remaining time is computed before the first post so countdownRunnable starts from
        // the view model's resend time rather than the field default.
        updateRemainingTime()
        handler.post(countdownRunnable)


        lifecycleScope.launch {
            viewModel.uiStateFlow.collect(StateEmitter())
        }
    }

    fun updateRemainingTime(){
        val now = System.currentTimeMillis()
        val nextResendTimeMillis = viewModel.uiStateFlow.value.nextResendTime ?: 0L
        // nextResendTime is treated as seconds while now is in milliseconds, e.g. 1,000,100 s
        // times 1000 minus 1,000,000,000 ms gives 100,000 ms; a null time gives a negative result.
        remainingMillis = (nextResendTimeMillis * 1000L) - now
    }

    override fun onDestroy() {
        // Drops pending posts of countdownRunnable so the main-looper handler does not run it
        // after the fragment is gone.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }


    //SMS retriever
    private val SMS_CONSENT_REQUEST = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SMS consent result carrying the received message
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK) {
            val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            if (message != null) {
                // Takes the first run of five digits, e.g. "code 48213 ok" gives "48213" and
                // "123456" gives "12345"; with no match the field is cleared.
                val regex = Regex("""(\d{5})""")
                val match = regex.find(message)

                val otpCode = match?.value ?: ""
                binding.otpView.setText(otpCode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Applies one font to the whole inflated tree, chosen by the Farsi preference, before the
        // view is returned.
        ViewUtils.applyTypeface(binding.root as ViewGroup, appFonts.getProFont(appPreference.isFarsi()))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is built on each start, and onStop unregisters this same instance, so
        // starts and stops must stay paired.
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            listener = SmsReceiverListener(this@EnterVerificationCodeFragment)
        }

        val context = requireContext()
        // From Android 13 the export flag must be passed; SEND_PERMISSION limits senders to
        // holders of that permission in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsBroadcastReceiver,          // receiver
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED  // export flag (needed on Android 13+)
            )
            // Returning here keeps the receiver from being registered a second time by the older
            // call below.
            return
        }
        context.registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(smsBroadcastReceiver)
    }


    private inner class StateEmitter : FlowCollector<VerificationState> {
        override suspend fun emit(value: VerificationState) {

            // Only an explicit true enables the button; false or null shows the progress bar and
            // disables it.
            if (value.submitButtonState == true) {
                binding.confirmCode.isEnabled = true
                ViewUtils.hide(binding.submitProgress)
                binding.confirmCode.text = getString(R.string.verification_confirm_code)

                binding.confirmCode.setBackgroundColor(
                    requireContext().getColor(R.color.light_blue)
                )
            } else {
                binding.confirmCode.isEnabled = false
                ViewUtils.show(binding.submitProgress)
                binding.confirmCode.text = ""

                binding.confirmCode.setBackgroundColor(
                    requireContext().getColor(R.color.darkBlue)
                )
            }


            // After a resend the countdown restarts from the new resend time, then codeResend is
            // cleared so the same state does not restart it again on the next emission.
            if (value.codeResend != null) {
                updateRemainingTime()

                handler.post(countdownRunnable)
                viewModel.uiState.update { state ->
                    state.copy(
                        codeResend = null
                    )
                }
            }
        }
    }


}
