/*
 * Shows the stored packages sheet again, if there is one, suspending until the activity is at
 * least started.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.valnodex.ui.views.activity_main.MainActivity

internal suspend fun MainActivity.purchaseSheetRefreshCoroutine() {
    lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        packagesSheet?.showSafely(supportFragmentManager)
    }
}
