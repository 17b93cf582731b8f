/*
 * Checks a discount code and, if it is accepted, loads the discounted purchase packages into the
 * packages sheet. A card fragment is shown before the first request and dismissed on every
 * outcome. Repository calls run on the IO dispatcher. Every UI step runs inside
 * lifecycle.withStarted, which suspends until the activity is at least started. A failure at
 * either step goes to a shared handler that maps the error type to a message.
 */
package app.mainactivity

import androidx.lifecycle.withStarted
import app.dialog.SimpleCardFragment
import helpers.KeyboardHelper
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

internal suspend fun MainActivity.offCodeDialogCoroutine(discountCode: String) {
    val simpleCardFragment = SimpleCardFragment(0)

    // Used for both request failures so the card is always dismissed before the message appears.
    // API errors use their own message, or a generic one if it is null.
    suspend fun showError(error: GeneralError) {
        lifecycle.withStarted {
            simpleCardFragment.dismissSafely()
            when (error) {
                is GeneralError.ApiError ->
                    KeyboardHelper.showMessage(this, error.message ?: getString(R.string.failed_to_load))

                is GeneralError.NetworkError ->
                    KeyboardHelper.showMessage(this, R.string.check_network_connection)

                is GeneralError.UnknownError ->
                    KeyboardHelper.showMessage(this, R.string.failed_to_load)
            }
        }
    }

    lifecycle.withStarted {
        simpleCardFragment.showSafely(supportFragmentManager)
    }

    val repo = mainViewModel.profileRepository

    // The packages request is sent only after this check succeeds, so an invalid code never
    // reaches it.
    val checkResult = withContext(Dispatchers.IO) {
        repo.checkDiscountCode(discountCode)
    }

    when (checkResult) {
        is Success -> {
            val off = checkResult.data
            // A non-zero error field means the code was refused. Its message is chosen by
            // language, shown after the card is dismissed, and the packages request is skipped.
            if (off.error != 0) {
                val toShow = if (appPreference.isFarsi()) off.msg else off.enMsg

                lifecycle.withStarted {
                    simpleCardFragment.dismissSafely()
                    KeyboardHelper.showMessage(this, toShow)
                }
                return
            }

            val packagesResult = withContext(Dispatchers.IO) {
                repo.getPurchaseInfoWithDiscount(discountCode)
            }

            when (packagesResult) {
                is Success -> {
                    val packages = packagesResult.data
                    lifecycle.withStarted {
                        simpleCardFragment.dismissSafely()
                        // If packagesSheet is null, the card is still dismissed but no packages
                        // are shown.
                        packagesSheet?.updatePackages(packages, discountCode)
                    }
                }

                is Failure -> showError(packagesResult.error)
            }
        }

        is Failure -> showError(checkResult.error)
    }
}
