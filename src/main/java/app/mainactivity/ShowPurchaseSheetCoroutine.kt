/*
 * Shows a loading card while the profile is refreshed for the given price and product, then
 * dismisses it. It then either opens the returned URL in an external viewer or shows an error
 * message. Each UI step waits until the activity is at least started, so UI work after the network
 * call is deferred while the activity is in the background.
 */
package app.mainactivity

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import app.dialog.SimpleCardFragment
import helpers.KeyboardHelper.showMessage

internal suspend fun MainActivity.showPurchaseSheetCoroutine(
    priceId: String,
    productId: String
) {
    val sheet = SimpleCardFragment(0)
    lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        sheet.showSafely(supportFragmentManager)
    }

    // This call is outside withStateAtLeast, so the refresh runs even while the activity is
    // stopped.
    val response = mainViewModel.refreshProfile(priceId, productId)
    lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        sheet.dismissSafely()
        // A null response only dismisses the card and shows no message.
        if (response != null) {
            if (response.error == 0) {
                // On success the packages sheet reference is dropped, so
                // purchaseSheetRefreshCoroutine no longer shows it again.
                packagesSheet = null
                appPreference.onPurchaseStarted()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(response.url!!)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                this@showPurchaseSheetCoroutine.startActivity(intent)
            } else {
                // Falls back to a local string when the response has no message.
                val message = response.message ?: getString(R.string.cant_renewal)
                showMessage(this@showPurchaseSheetCoroutine, message)
            }
        }
    }
}
