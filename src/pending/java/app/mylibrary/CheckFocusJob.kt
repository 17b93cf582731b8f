/*
 * Asks the auth repository whether the account is verified for the app, stores the answer as a
 * preference, and sends CompleteState only when the answer is true.
 */
package app.mylibrary

import com.valnodex.data.remote.ping.BooleanPreferenceWriter

private class CheckFocusJob(
    private val viewModel: MyLibraryViewModel,
) {
    suspend operator fun invoke() {
        val authRepository = viewModel.authRepository
        val isAccountVerifiedForApp = authRepository.checkFocus()
        // The flag is saved for both answers, so a false result overwrites an earlier true one.
        BooleanPreferenceWriter.saveBoolean(
            viewModel.appPreference.preferences,
            "is_account_verified_for_app",
            isAccountVerifiedForApp
        )
        if (isAccountVerifiedForApp) {
            viewModel.eventChannel.send(MyLibraryEvent.CompleteState())
        }
    }
}
