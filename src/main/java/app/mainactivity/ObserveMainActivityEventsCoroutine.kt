/*
 * Collects the main view model's event flow into an IssueReportCollector for the activity.
 */
package app.mainactivity

import com.valnodex.ui.views.activity_main.MainActivity

class ObserveMainActivityEventsCoroutine(
    private val activity: MainActivity
) {
    suspend fun invokeSuspend() {
        // collect suspends here until the flow ends or the caller's scope is cancelled.
        activity.mainViewModel.eventsFlow.collect(IssueReportCollector(activity))
    }
}
