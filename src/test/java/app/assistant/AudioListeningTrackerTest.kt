/*
 * Drives the listening tracker from the app component directly, without any screen. It gives the
 * tracker an ExoPlayer holding one item, reports playing for 2.5 seconds of main-looper time, then
 * reports stopped. It then polls the listening-session table for the stored session. The player is
 * never prepared in the shown code; the onIsPlayingChanged calls alone tell the tracker that
 * playback runs.
 */
package app.assistant

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.repository.TestAppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioListeningTrackerTest {

    @Test
    fun listeningTimeOfASongIsStoredAsItsSession() {
        val server = SparseServer().start()
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val context = graph.context
        val database = graph.database
        val tracker = graph.component.audioListeningTrackerProvider.get()
        val player = ExoPlayer.Builder(context).build()
        // Only the media id is checked below; the file URI is not loaded, because the player is
        // never prepared.
        player.setMediaItem(MediaItem.Builder().setMediaId("song-7").setUri("file:///song-7.mp3").build())
        tracker.setPlayer(player)

        tracker.onIsPlayingChanged(true)
        // idleFor advances Robolectric's main-looper clock by 2500 ms, which the tracker counts as
        // listening time; the check below accepts up to 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        tracker.onIsPlayingChanged(false)

        var sessions = emptyList<com.valnodex.data.local.models.ListeningSession>()
        for (i in 0 until 50) {
            // getPending is called with an empty first argument and a limit of 10; the session may
            // be written later, so this retries every 100 ms for up to five seconds.
            sessions = runBlocking { database.listeningSessionDao().getPending("", 10) }
            if (sessions.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf("song-7"), sessions.map { it.songId })
        assertTrue(sessions[0].listenedMs.toString(), sessions[0].listenedMs in 2500L..2600L)

        player.release()
        server.stop()
    }
}
