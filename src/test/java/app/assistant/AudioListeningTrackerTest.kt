package app.assistant

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import app.repository.AnalyticsRepository
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.main.AnalyticsApi
import com.valnodex.utils.AppPreference
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioListeningTrackerTest {

    @Test
    fun listeningTimeOfASongIsStoredAsItsSession() {
        val server = SparseServer().start()
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val client = OkHttpClientProvider.provideOkHttpClient(
            DynamicBaseUrlInterceptor(preference), { it.proceed(it.request()) }, ConnectionPool(5, 30L, TimeUnit.SECONDS)
        )
        val api = RetrofitProvider.provideRetrofit(client).create(AnalyticsApi::class.java)
        val tracker = AudioListeningTracker(AnalyticsRepository(api, database, preference), preference)
        val player = ExoPlayer.Builder(context).build()
        player.setMediaItem(MediaItem.Builder().setMediaId("song-7").setUri("file:///song-7.mp3").build())
        tracker.setPlayer(player)

        tracker.onIsPlayingChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        tracker.onIsPlayingChanged(false)

        var sessions = emptyList<com.valnodex.data.local.models.ListeningSession>()
        for (i in 0 until 50) {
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
