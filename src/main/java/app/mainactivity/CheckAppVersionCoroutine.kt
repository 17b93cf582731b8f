/*
 * Fetches the latest app version and, when it is above 97, shows the update dialog whose action
 * opens the store; a non-success result does nothing.
 */
package app.mainactivity

import app.dialog.AppVersionFragment
import com.valnodex.data.remote.Resource
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.checkAppVersion() {
    when (val result = mainViewModel.homeRepository.fetchAppVersion()) {
        is Resource.Success -> {
            result.data!!.let { latestAppVersion ->
                if (latestAppVersion.latestVersion.isEmpty()) {
                    latestAppVersion.latestVersion = "1"
                }
                if (latestAppVersion.forceVersion.isEmpty()) {
                    latestAppVersion.forceVersion = "1"
                }
                if (97 < latestAppVersion.latestVersion.toInt()) {
                    // Fragment transactions need the main thread, so the switch is made here
                    // whatever dispatcher the caller uses.
                    withContext(Dispatchers.Main) {
                        AppVersionFragment(latestAppVersion) {
                            openAppInStore()
                        }.showSafely(supportFragmentManager)
                    }
                }
            }
        }
        else -> {

        }
    }
}
