/*
 * Keeps the verification screen's state in one MutableStateFlow and runs the phone and email code
 * flows against verificationApi. Each request first sets submitButtonState to false, then a
 * coroutine calls the API through processBody. Success writes the result into state; Failure goes
 * to handleOutcome, which re-enables the button and sets a message. confirmCode hands off to the
 * extension functions confirmPhoneNumberCode and confirmEmailCode, which use the same _uiState,
 * appPreference and handleOutcome.
 */
package verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.verification.VerificationApi
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.ApiResponse
import net.ellazo.GeneralError

class VerificationViewModel internal constructor(
    val appPreference: AppPreference,
    internal val verificationApi: VerificationApi
): ViewModel() {

    /**
     * _uiState holds the state; uiState exposes the same mutable flow, while uiStateFlow is a
     * read-only view of it.
     */
    internal val _uiState = MutableStateFlow(VerificationState())
    val uiState = _uiState
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Every failure branch sets submitButtonState to true, ending the in-flight state, and fills message
     * or messageId for the screen to show.
     */
    internal fun handleOutcome(outcome: GeneralError) {
        // ApiError fills both message and messageId from the error. The network and unknown cases
        // set only a fixed string resource and leave message as it was.
        when (outcome) {
            is GeneralError.ApiError -> {
                _uiState.update {
                    it.copy(
                        message = outcome.message,
                        messageId = outcome.errorId,
                        submitButtonState = true,
                    )
                }
            }
            is GeneralError.NetworkError -> {
                _uiState.update {
                    it.copy(
                        messageId = R.string.check_network_connection,
                        submitButtonState = true,
                    )
                }
            }
            is GeneralError.UnknownError -> {
                _uiState.update {
                    it.copy(
                        messageId = R.string.failed_to_load,
                        submitButtonState = true,
                    )
                }
            }
        }
    }

    /**
     * Both message fields carry through every later copy call until they are cleared here.
     */
    fun resetErrors() {
        _uiState.update { it.copy(message = null, messageId = null) }
    }

    fun clearVerificationState() {
        _uiState.update { it.copy(startPhoneNumberVerification = true) }
    }

    /** Both cards confirmed: the activity closes on verificationFinished. */
    fun setFinishedVerification() {
        _uiState.update { it.copy(verificationFinished = true) }
    }

    /** Sends the number only when it looks like a mobile number: 11 digits or more, starting 09. */
    fun verifyPhoneNumber(phone: String) {
        // Only emptiness, length and prefix are checked. "09123456789" has 11 characters and
        // starts 09, so it is sent as a first send; "0912345" is too short and sets
        // phone_number_is_wrong.
        if (phone != "" && phone.length >= 11 && phone.startsWith("09")) {
            sendPhoneVerificationCode(phone, null)
        } else {
            // This path starts no request and leaves submitButtonState unchanged.
            _uiState.update { it.copy(messageId = R.string.phone_number_is_wrong) }
        }
    }

    /** Blocks the submit button, then confirms the code for whichever flow is open. */
    fun confirmCode(code: String, isPhoneFlow: Boolean, isEmailFlow: Boolean) {
        // The two flags are checked separately, so both flows run if both are true. The phone call
        // runs on viewModelScope's main dispatcher, and the email call runs on Dispatchers.IO.
        if (isPhoneFlow) {
            _uiState.update { it.copy(submitButtonState = false) }
            viewModelScope.launch { confirmPhoneNumberCode(code) }
        }
        if (isEmailFlow) {
            _uiState.update { it.copy(submitButtonState = false) }
            viewModelScope.launch(Dispatchers.IO) { confirmEmailCode(code) }
        }
    }

    fun sendEmailVerificationCode(isResend: Boolean?) {
        // startEmailVerification stays true until success resets it to null; handleOutcome does
        // not touch it.
        _uiState.update { it.copy(submitButtonState = false, startEmailVerification = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val responseFlow = verificationApi.verifyEmailAddress()
            // This response reports its error text in message, not msg.
            when (val result = processBody(responseFlow) { response ->
                if (response.error == 0) {
                    ApiResponse(data = response)
                } else {
                    ApiResponse(isError = true, error = response.message)
                }
            }) {
                is Success -> {
                    val response = result.value
                    // isResend null means a first send, which gives codeSent true and codeResend
                    // null. Any non-null value, even false, gives codeResend true and codeSent
                    // null. nextResendTime comes from the server response.
                    _uiState.update {
                        it.copy(
                            emailAddress = response.username,
                            // The code screen takes the phone flow while a number is set: a phone
                            // code left unconfirmed must not take the email's screen.
                            phoneNumber = null,
                            submitButtonState = true,
                            startEmailVerification = null,
                            codeSent = if (isResend == null) true else null,
                            nextResendTime = response.resend,
                            codeResend = if (isResend != null) true else null,
                        )
                    }
                }
                is Failure -> handleOutcome(result.error)
            }
        }
    }

    fun sendPhoneVerificationCode(phoneNumber: String, isResend: Boolean?) {
        _uiState.update { it.copy(submitButtonState = false) }
        // Unlike the email send, this launches on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            when (val result = processBody(verificationApi.verifyPhoneNumber(phoneNumber)) { response ->
                if (response.error == 0) {
                    ApiResponse(data = response)
                } else {
                    ApiResponse(isError = true, error = response.msg)
                }
            }) {
                is Success -> {
                    val response = result.value
                    // The stored phone number is the one the server returns, not the argument.
                    _uiState.update {
                        it.copy(
                            phoneNumber = response.phone,
                            submitButtonState = true,
                            codeSent = if (isResend == null) true else null,
                            nextResendTime = response.resend,
                            codeResend = if (isResend != null) true else null,
                        )
                    }
                }
                is Failure -> handleOutcome(result.error)
            }
        }
    }
}
