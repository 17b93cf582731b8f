/*
 * Shows a card dialog while purchase info loads. On success it swaps the dialog for the packages
 * sheet, and on failure it shows a message chosen by the error type. Every fragment operation
 * waits until the activity lifecycle is at least STARTED, so the dialog is neither shown nor
 * dismissed while the activity is stopped.
 */
package app.mainactivity

import androidx.lifecycle.withStarted
import net.ellazo.GeneralError
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import app.dialog.SimpleCardFragment
import app.util.Failure
import app.util.Success
import helpers.KeyboardHelper.showMessage

class BeginPurchaseCoroutine (private val activity: MainActivity) {

    suspend operator fun invoke() {
            val dialog = SimpleCardFragment(0)
            // withStarted suspends until the lifecycle reaches STARTED, so the purchase request
            // only begins once the dialog is on screen.
            activity.lifecycle.withStarted {
                dialog.showSafely(activity.supportFragmentManager)
            }

            // This returns an Either-style result: Success carries the value for the packages
            // sheet, and Failure carries a GeneralError.
            val purchaseInfoEither = activity.mainViewModel.purchaseUseCases.purchaseInfo()
            when(purchaseInfoEither) {
                is Success -> {
                    activity.lifecycle.withStarted {
                        dialog.dismissSafely()
                        MainActivity.showPackagesSheet(
                            activity,
                            purchaseInfoEither.value
                        )
                    }
                }

                is Failure -> {
                    activity.lifecycle.withStarted {
                        dialog.dismissSafely()
                        // An ApiError with a null message falls back to the cant_renewal string,
                        // while network and unknown errors map to fixed string resources.
                        when (val failure = purchaseInfoEither.value) {
                            is GeneralError.ApiError -> {
                                showMessage(activity, failure.message ?: activity.getString(R.string.cant_renewal))
                            }
                            is GeneralError.NetworkError -> showMessage(activity, R.string.check_network_connection)
                            is GeneralError.UnknownError -> showMessage(activity, R.string.failed_to_load)
                        }
                    }
                }
            }
    }
}
