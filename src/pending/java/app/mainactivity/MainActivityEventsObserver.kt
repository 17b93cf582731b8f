/*
 * Shows the main view model's UI events as messages while the activity is at least CREATED.
 * repeatOnLifecycle starts collection when that state is reached and cancels it when the activity
 * drops below it. UiMessageEmitter turns each UserPlaylistState into up to two messages.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.library.playlist.UserPlaylistState
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun MainActivity.observeMainActivityEvents() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        LifecycleEventsCollector(activity = this@observeMainActivityEvents).run()
    }
}

private class LifecycleEventsCollector(
    private val activity: MainActivity,
) {

    suspend fun run() {
        val emitter = UiMessageEmitter(activity)

        activity.mainViewModel.uiEvents.collect(emitter)
    }

    class UiMessageEmitter(
        private val activity: MainActivity,
    ) : FlowCollector<UserPlaylistState> {

        override suspend fun emit(value: UserPlaylistState) {
            // Both fields are checked on their own. A state with both set shows two messages, and
            // a state with neither set shows nothing.
            value.messageId?.let { activity.showMessage(resId = it) }
            value.message?.let { activity.showMessage(message = it) }
        }
    }
}
