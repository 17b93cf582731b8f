package app.assistant

internal class FlushPendingSessions(private val tracker: AudioListeningTracker) {
    suspend fun run() {
        // Stored sessions are sent, except the one still being tracked, on the tracker's save
        // dispatcher.
        tracker.analyticsRepository.flushPendingSessions(PlaylistSupplier(tracker), tracker.saveDispatcher)
    }
}
