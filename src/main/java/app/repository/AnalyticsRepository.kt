package app.repository

import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.main.AnalyticsApi
import com.valnodex.data.remote.requests.analytics.EventItem
import com.valnodex.data.remote.requests.analytics.EventItemContext
import com.valnodex.data.remote.requests.analytics.EventItemEntry
import com.valnodex.data.remote.requests.analytics.EventItemEntryType
import com.valnodex.data.remote.requests.analytics.EventItemType
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import screentime.AnalyticsEvent
import java.util.UUID

/**
 * Sends analytics events to the server and flushes the listening sessions stored in the database.
 */
class AnalyticsRepository(
    val analyticsApi: AnalyticsApi,
    val appDatabase: AppDatabase,
    private val appPreference: AppPreference,
) {
    /**
     * Serializes flushPendingSessions, so two flushes never load and send the same stored sessions
     * at once.
     */
    private val flushMutex = Mutex()

    fun createSessionId(): String = UUID.randomUUID().toString()

    /**
     * Sends one event; a failure is printed and dropped, as analytics never stops the caller.
     */
    private suspend fun sendEvent(item: EventItem) {
        try {
            // A failed send is not retried. The event is lost.
            SendEventCoroutine(this, item)()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun recordEvent(
        eventItemType: EventItemType,
        entryType: EventItemEntryType,
        entryId: String,
        context: AnalyticsEvent,
        playSessionId: String?,
        timestamp: Double,
    ) {
        // The duration is null here. Only trackEvent and flushed sessions carry one.
        sendEvent(
            EventItem(
                createSessionId(), eventItemType, playSessionId, null,
                EventItemEntry(entryType, entryId), EventItemContext(context.key, context.value), timestamp
            )
        )
    }

    /**
     * Reports the seconds a page was visible; the page title stands as the entity id.
     */
    suspend fun trackEvent(
        eventType: EventItemType,
        entityType: EventItemEntryType,
        entityTitle: String?,
        page: AnalyticsEvent,
        duration: Long,
    ) {
        // The timestamp is in seconds with a fractional part, e.g. 1700000000123 ms becomes
        // 1700000000.123.
        sendEvent(
            EventItem(
                createSessionId(), eventType, null, duration,
                EventItemEntry(entityType, entityTitle.orEmpty()), EventItemContext(page.key, page.value),
                System.currentTimeMillis() / 1000.0
            )
        )
    }

    /**
     * Sends the stored listening sessions, except the one still running, as SongListened events in
     * batches of 100, deleting each batch once the server took it. A failed batch stays stored for
     * the next flush. One flush runs at a time.
     */
    suspend fun flushPendingSessions(currentSessionId: () -> String?, dispatcher: CoroutineDispatcher) {
        flushMutex.withLock {
            val dao = appDatabase.listeningSessionDao()
            while (true) {
                // Loading and deleting run on the given dispatcher, while the send runs on the
                // caller's.
                val sessions = withContext(dispatcher) { PendingSessionsLoader(dao, currentSessionId).load() }
                // An empty load is the loop's normal exit.
                if (sessions.isEmpty()) return
                val events = sessions.map {
                    // The session id serves as both the event id and the play session id.
                    EventItem(
                        it.id, EventItemType.SongListened, it.id, it.listenedMs,
                        EventItemEntry(EventItemEntryType.Song, it.songId),
                        EventItemContext(it.contextKey, it.contextValue), it.startedAt
                    )
                }
                val sent = try {
                    sendEventsCoroutine(this, events).isSuccessful
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // On failure the flush stops without deleting, so the batch waits for the next
                // flush rather than being retried in a tight loop.
                if (!sent) return
                // Only the sessions just sent are deleted, and only after the server accepted
                // them. If the process stops between send and delete, they are sent again next
                // flush.
                withContext(dispatcher) { deleteListeningSessionsCoroutine(dao, sessions) }
                // A batch under 100 means the store is drained. A full batch of 100 loops to load
                // more.
                if (sessions.size < 100) return
            }
        }
    }
}
