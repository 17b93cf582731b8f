package com.valnodex.ui.views.details

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.core.os.bundleOf
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/** The album screen in MainActivity, injected and given its view model by the DI graph, opened with a catalogue album id: it shows the album's title and songs from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumDetailFragmentTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun openedAlbumShowsItsTitleAndSongs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = AlbumDetailFragment()
        fragment.arguments = bundleOf("albumId" to "al2", "albumTitle" to "", "albumArtist" to "", "photo" to "",
            "releaseAt" to "", "fromLibrary" to false)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        for (i in 0 until 100) {
            if (fragment.songsAdapter.songs.size == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("Slow Tide", fragment.binding.detailAlbumTitle.text.toString())
        assertEquals(listOf("Low Water", "Harbour Lights"), fragment.songsAdapter.songs.map { it.title })
    }
}
