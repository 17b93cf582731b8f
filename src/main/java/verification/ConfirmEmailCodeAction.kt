/*
 * Confirms an email verification code with the server as a VerificationViewModel extension. On
 * success it records the verified flag in preferences, marks the profile for update and sets the
 * verified and finished flags in state; on failure it hands the error to handleOutcome.
 */
package verification

import app.util.Failure
import app.util.Success
import app.util.processBody
import kotlinx.coroutines.flow.update
import app.repository.ApiResponse

internal suspend fun VerificationViewModel.confirmEmailCode(code: String) {
    val preferences = appPreference

    // A response with error 0 counts as success; any other value becomes an error carrying msg.
    when (val result = processBody(verificationApi.sendVerifyCodeForEmailAddress(code)) { response ->
        if (response.error == 0) {
            ApiResponse(data = response)
        } else {
            ApiResponse(isError = true, error = response.msg)
        }
    }) {
        is Success -> {
            val response = result.value
            preferences.prefs.edit()
                .putBoolean("is_email_verified", true)
                .apply()
            preferences.markProfileForUpdate()
            _uiState.update {
                it.copy(
                    submitButtonState = true,
                    isEmailAddressVerified = true,
                    emailVerificationFinished = true
                )
            }
        }
        is Failure -> handleOutcome(result.error)
    }
}
