/*
 * Ticks once a second for the listening tracker, adding elapsed time and, while a tracking state
 * exists, checking it and saving it every tenth such tick.
 */
package app.assistant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class TickerLoop(private val tracker: AudioListeningTracker) {
    suspend fun run(callerScope: CoroutineScope) {
        var saveCounter = 0
        while (true) {
            // Returns once the caller's Job is no longer active; without a Job in the context,
            // only cancellation at delay ends the loop.
            callerScope.coroutineContext[Job]?.let { if (!it.isActive) return }
            delay(1000)
            tracker.accumulateElapsed()
            tracker.trackingState?.also { snapshot ->
                tracker.checkSongPlayed(snapshot)
                // Persist the session every tenth tick
                if (++saveCounter % 10 == 0) {
                    tracker.saveListeningSession(snapshot)
                }
            }
        }
    }
}
