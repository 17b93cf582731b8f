/*
 * Confirms a phone verification code with the server as a VerificationViewModel extension, in the
 * same way as the email confirmation. Success stores the verified flag, marks the profile for
 * update and updates state, while failure goes to handleOutcome.
 */
package verification

import app.util.Failure
import app.util.Success
import app.util.processBody
import kotlinx.coroutines.flow.update
import app.repository.ApiResponse

internal suspend fun VerificationViewModel.confirmPhoneNumberCode(code: String) {
    val preferences = appPreference

    when (val result = processBody(verificationApi.sendVerifyCodeForPhoneNumber(code)) { response ->
        if (response.error == 0) {
            // The response body is not used on success, so Unit stands as the data.
            ApiResponse(data = Unit)
        } else {
            ApiResponse(isError = true, error = response.msg)
        }
    }) {
        is Success -> {
            preferences.prefs.edit()
                .putBoolean("is_phone_number_verified", true)
                .apply()
            preferences.markProfileForUpdate()
            // Clearing phoneNumber ends the open phone flow in state, and submitButtonState
            // re-enables the button.
            _uiState.update {
                it.copy(
                    submitButtonState = true,
                    isPhoneNumberVerified = true,
                    phoneNumber = null,
                    phoneNumberVerificationFinished = true
                )
            }
        }
        is Failure -> handleOutcome(result.error)
    }
}
