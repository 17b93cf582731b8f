package app.assistant

internal class FlushPendingSessions(private val tracker: AudioListeningTracker) {
    suspend fun run() {
        // Sessions are flushed with the current audio score on the tracker's save dispatcher.
        tracker.analytics.flushPendingSessions(tracker.audioScore(), tracker.saveDispatcher)
    }
}
