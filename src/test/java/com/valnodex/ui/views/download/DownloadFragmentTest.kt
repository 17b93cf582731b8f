package com.valnodex.ui.views.download

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/**
 * The downloads screen in MainActivity, injected and given its view model by the DI graph: a song
 * the library downloads (FetchSongUrlAndDownload from the graph, through the Fetch2 stand-in) is
 * listed with its title and request id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DownloadFragmentTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheSongTheLibraryDownloads() {
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "")
        val queued = runBlocking { graph.fetchSongUrlAndDownloadProvider.get()(song).first() }
        assertNull(queued.first)
        // the Fetch2 stand-in fetches the file from the server stand-in
        var download: Download? = null
        for (i in 0 until 100) {
            graph.fetchProvider.get().getDownloads { list -> download = list.firstOrNull { it.tag == "s1" } }
            shadowOf(Looper.getMainLooper()).idle()
            if (download?.status == Status.COMPLETED) break
            Thread.sleep(50)
        }
        assertEquals(Status.COMPLETED, download?.status)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = DownloadFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        for (i in 0 until 100) {
            if (fragment.downloadsAdapter.itemCount == 1) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("s1"), fragment.downloadsAdapter.items.map { it.itemId })
        assertEquals(download!!.id, fragment.downloadsAdapter.items[0].requestId)
    }
}
