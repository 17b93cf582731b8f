/*
 * Waits one second, then has the activity connect to playback.
 */
package app.mylibrary

import com.valnodex.ui.views.my_library.MyLibraryActivity
import kotlinx.coroutines.delay

internal suspend fun initControllerDelayedJob(activity: MyLibraryActivity) {
    delay(1000)
    activity.connectPlaybackService()
}
