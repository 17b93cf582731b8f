/*
 * Measures how long each song plays in an attached ExoPlayer and turns that time into stored
 * listening sessions and song-played events. Player callbacks open, pause and close a
 * TrackingState, and elapsed time is added to it from SystemClock.elapsedRealtime between each
 * resume and pause. Pausing saves the session so far but keeps it open, while a song change or
 * detaching closes it, reports the play and saves it a final time. New sessions take the play
 * context read from preferences at construction, which a pending context replaces when the
 * playlist changes.
 */
package app.assistant

import screentime.AnalyticsEvent
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.valnodex.data.local.models.ListeningSession
import com.valnodex.data.remote.requests.analytics.EventItemEntryType
import com.valnodex.data.remote.requests.analytics.EventItemType
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository.AnalyticsRepository

class AudioListeningTracker(
  internal val analyticsRepository: AnalyticsRepository,
  private val appPreference: AppPreference,
) : Player.Listener {
  /**
   * At most one player is attached; setPlayer detaches the previous one before adding itself as a
   * listener.
   */
  private var player: ExoPlayer? = null

  /**
   * Set when a session opens and cleared when it closes.
   */
  @Volatile
  var currentSessionId: String? = null
    private set

  /**
   * The open session, or null when none; it survives a pause so a quick resume of the same song
   * continues it.
   */
  internal var trackingState: TrackingState? = null

  /**
   * Start of the current uninterrupted playing stretch, non-null only while time is being counted.
   */
  private var resumeTime: Long? = null
  /**
   * Recorded when playWhenReady turns false and consumed by the next startTracking, which uses the
   * gap for the five-second rule.
   */
  private var pauseTime: Long? = null

  /**
   * Stops the same song being reported twice in a row across separate sessions.
   */
  private var lastPlayedSongId: String? = null

  private var progressJob: Job? = null

  @Volatile private var playContext: AnalyticsEvent
  @Volatile private var pendingContext: AnalyticsEvent? = null

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  /**
   * Allows one database write at a time, so session upserts do not run in parallel.
   */
  internal val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

  init {
    // A missing or empty stored key leaves playContext as AnalyticsEvent.EMPTY.
    val key = appPreference.prefs.getString("play_context_key", "").orEmpty().ifEmpty { null }
    playContext =
      if (key != null) {
        val value = appPreference.prefs.getString("play_context_value", null)
        AnalyticsEvent(key, value)
      } else AnalyticsEvent.EMPTY
  }

  fun setPlayer(newPlayer: ExoPlayer) {
    // Re-attaching the same player does nothing, so the listener is not registered twice.
    if (player == newPlayer) return
    detachPlayer()
    player = newPlayer
    newPlayer.addListener(this)
    // A player that is already playing will not report a change to playing, so tracking starts
    // here.
    if (newPlayer.isPlaying) startTracking()
  }

  fun detachPlayer() {
    stopTracking()
    player?.removeListener(this)
    player = null
  }

  fun setPendingContext(context: AnalyticsEvent) {
    pendingContext = context
  }

  private fun startTracking() {
    val player = player ?: return
    val songId = player.currentMediaItem?.mediaId?.ifEmpty { null } ?: return

    val now = SystemClock.elapsedRealtime()
    val elapsedSincePause = pauseTime?.let { now - it }
    pauseTime = null

    val existing = trackingState
    // A new session starts on a song change or when playback resumes after more than five seconds.
    if (existing == null || existing.songId != songId ||
      (elapsedSincePause != null && elapsedSincePause > 5_000L)) {
      stopTracking()
      val sessionId = analyticsRepository.createSessionId()
      // When the same song resumes after a long pause, the new session keeps its context and saved
      // flag, so the play is not reported again.
      val context = existing?.takeIf { it.songId == songId }?.context ?: playContext
      // Wall-clock start in seconds, kept as a Double.
      val startTime = System.currentTimeMillis() / 1000.0
      val alreadySaved = existing?.takeIf { it.songId == songId }?.saved ?: false
      trackingState = TrackingState(sessionId, songId, context, startTime, alreadySaved)
      currentSessionId = sessionId

      scope.launch(Dispatchers.IO) {
        FlushPendingSessions(this@AudioListeningTracker).run()
      }
    }
    // Keeps an already running stretch; after stopTracking cleared it, the stretch restarts at
    // now.
    if (resumeTime == null) resumeTime = now

    // Starts a ticker only when none is running.
    if (progressJob == null || progressJob?.isActive != true) {
      progressJob = scope.launch { TickerLoop(this@AudioListeningTracker).run(this) }
    }
  }

  /**
   * For example, resumeTime 10_000 and now 13_500 add 3_500 ms and move resumeTime to 13_500, so
   * repeated calls never count the same time twice.
   */
  internal fun accumulateElapsed() {
    val resume = resumeTime ?: return
    val now = SystemClock.elapsedRealtime()
    trackingState?.let { it.listenedMs += now - resume }
    resumeTime = now
  }

  private fun stopTracking() {
    // The last stretch is added before the state is cleared, or it would be lost.
    accumulateElapsed()
    resumeTime = null
    progressJob?.cancel()
    progressJob = null

    val state = trackingState ?: return
    trackingState = null
    currentSessionId = null
    checkSongPlayed(state)
    saveListeningSession(state)
  }

  // Reports a song as played once it has been listened to for at least a second.
  internal fun checkSongPlayed(state: TrackingState) {
    if (state.saved || state.listenedMs < 1000L) return
    state.saved = true

    val songId = state.songId
    if (lastPlayedSongId == songId) return
    lastPlayedSongId = songId
    scope.launch(Dispatchers.IO) {
      val sessionId = analyticsRepository.createSessionId()
      analyticsRepository.recordEvent(
        eventItemType = EventItemType.SongPlayed,
        entryType = EventItemEntryType.Song,
        entryId = state.songId,
        context = state.context,
        playSessionId = sessionId,
        timestamp = state.startTime,
      )
    }
  }

  /**
   * Called on each pause and at stop with the same session id, so later upserts hold the larger
   * total.
   */
  internal fun saveListeningSession(state: TrackingState) {
    val listenedMs = state.listenedMs
    if (listenedMs < 1000L) return

    val context = state.context
    val session =
      ListeningSession(
        state.sessionId,
        state.songId,
        context.key,
        context.value,
        state.startTime,
        listenedMs,
      )

    scope.launch(saveDispatcher) {
      analyticsRepository.appDatabase.listeningSessionDao().upsert(session)
    }
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if (isPlaying) {
      startTracking()
    } else {
      // Counts time the same way stopTracking does but keeps trackingState, so a resume can
      // continue the session.
      accumulateElapsed()
      resumeTime = null
      progressJob?.cancel()
      progressJob = null
      trackingState?.let { saveListeningSession(it) }
    }
  }

  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    stopTracking()
    // The next song's start is then not measured against a pause made on the previous song.
    pauseTime = null
    if (player?.isPlaying == true) startTracking()
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    // Only playlist changes apply the pending context; it is saved to preferences so init restores
    // it.
    if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
      val pending = pendingContext
      if (pending != null) {
        pendingContext = null
        playContext = pending
        val preference = appPreference.prefs
        preference.edit().putString("play_context_key", pending.key).apply()
        preference.edit().putString("play_context_value", pending.value).apply()
      }
    }
  }

  override fun onPlayWhenReadyChanged(
    playWhenReady: Boolean,
    reason: Int,
  ) {
    if (!playWhenReady) pauseTime = SystemClock.elapsedRealtime()
  }

  internal class TrackingState(
    val sessionId: String,
    val songId: String,
    val context: AnalyticsEvent,
    val startTime: Double,
    var saved: Boolean,
  ) {
    var listenedMs: Long = 0
  }
}
