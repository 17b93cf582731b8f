package screentime

import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valnodex.data.remote.requests.analytics.EventItemEntryType
import com.valnodex.data.remote.requests.analytics.EventItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.AnalyticsRepository

/**
 * Observes the host fragment's lifecycle and reports the time spent on the page, in seconds, when it is paused.
 * Time only counts while the fragment is resumed and after [markContentLoaded] has been called.
 * Nothing is reported during a configuration change, and the state is kept in the saved state registry.
 */
class ScreenTimeTracker(
    private val fragment: Fragment,
    private val eventType: EventItemType,
    private val entityType: EventItemEntryType,
    private val pageName: String?,
    private val page: AnalyticsEvent?,
    private val analyticsRepository: AnalyticsRepository,
) : DefaultLifecycleObserver {

    /** Visible time in ms, counted while resumed after the content has loaded. */
    private var accumulatedMs: Long = 0L
    /**
     * Uses elapsedRealtime, so wall-clock changes do not skew durations. It is not saved, so a
     * restored instance starts a fresh interval on resume.
     */
    private var resumedAtMs: Long? = null
    private var resumed: Boolean = false
    private var contentLoaded: Boolean = false

    init {
        // Returns null on first creation, and the state can be consumed only once.
        fragment.savedStateRegistry.consumeRestoredStateForKey(BUNDLE_KEY)?.let { saved ->
            accumulatedMs = saved.getLong(KEY_APPEARANCE_MS)
            contentLoaded = saved.getBoolean(KEY_CONTENT_LOADED)
        }
        // Registering the same key twice throws, so only one tracker is allowed per fragment.
        fragment.savedStateRegistry.registerSavedStateProvider(BUNDLE_KEY) {
            bundleOf(
                KEY_APPEARANCE_MS to accumulatedMs,
                KEY_CONTENT_LOADED to contentLoaded,
            )
        }
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Call once the page’s main content is visible. Starts the clock if we are resumed.
     */
    fun markContentLoaded() {
        // Repeat calls must not restart the clock, or the time since the last start would be
        // dropped.
        if (contentLoaded) return
        contentLoaded = true
        if (resumed) {
            resumedAtMs = SystemClock.elapsedRealtime()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        if (contentLoaded) {
            resumedAtMs = SystemClock.elapsedRealtime()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        // Null unless the fragment was resumed with content loaded, so paused or loading time
        // never counts.
        resumedAtMs?.let { t0 ->
            accumulatedMs += (SystemClock.elapsedRealtime() - t0)
        }
        resumedAtMs = null

        // During a configuration change the accumulated time is kept, saved through the registry
        // and restored by the next instance, so rotation does not split or lose a visit.
        val configChange = fragment.activity?.isChangingConfigurations == true
        if (configChange) return

        // Integer division drops the remainder, which is then lost on reset: 2,999 ms reports 2 s,
        // and 999 ms reports nothing.
        val totalSeconds = accumulatedMs / 1000L
        accumulatedMs = 0L
        if (page != null && totalSeconds > 0L) {
            // This scope is not tied to the fragment, so the report still runs after the fragment
            // is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                analyticsRepository.trackEvent(
                    eventType = eventType,
                    entityType = entityType,
                    entityTitle = pageName,
                    page = page,
                    duration = totalSeconds,
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    private companion object {
        const val BUNDLE_KEY = "page_visit_tracker"
        const val KEY_APPEARANCE_MS = "appearance_ms"
        const val KEY_CONTENT_LOADED = "content_loaded"
    }
}
