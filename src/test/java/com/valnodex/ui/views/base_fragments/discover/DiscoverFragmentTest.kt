/*
 * Each test starts its own local SparseServer and writes its url to the app's preferences. It also
 * blocks binding of the playback service and Room's invalidation service, so the app can start
 * under Robolectric. The first test logs in through the app's own auth repository. It then selects
 * Discover on MainActivity's bottom bar and idles the main looper until the fragment's container
 * fills. The second test skips the server. It builds a PlaylistSectionView with 15 playlists and
 * fires its scroll listener twice, so two page loads are queued. Then it checks that no playlist
 * is added twice.
 */
package com.valnodex.ui.views.base_fragments.discover

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import app.component.AppComponent
import app.repository.login
import app.ui.songs.PlaylistScrollListener
import app.ui.songs.PlaylistSectionView
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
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
import java.time.Duration

/** The discover screen, opened from MainActivity's bottom bar, injected and given its view model by the DI graph: it shows the stand-in's discover sections for the user's region as playlist rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DiscoverFragmentTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown, so no test sees
     * another's state.
     */
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit() writes before it returns, so base_url and the isIran value are in place before
        // the graph or any activity reads them.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).putString("isIran", "World").commit()
        // With this, bindService to these components fails instead of binding. Launching
        // MainActivity then never runs the playback service or Room's cross-process service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheDiscoverPlaylistsOfTheRegion() {
        // The cast exposes the providers the fragments are injected from, so the test shares their
        // repositories and preferences.
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            // The cast to Success throws if login fails, which stops the test before any screen
            // opens. saveLogin runs before MainActivity is built.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }

        // Reached as the app reaches it: the bottom bar's Discover item navigates MainActivity's nav host.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This runs the work posted during setup, so the nav host has its start destination before
        // the item is selected.
        shadowOf(Looper.getMainLooper()).idle()
        // Setting selectedItemId fires the bottom bar's selection handling, as a tap on Discover
        // would.
        main.binding.bottomNavigation!!.selectedItemId = com.valnodex.R.id.main_nav_discover
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(com.valnodex.R.id.content_view) as NavHostFragment
        // The cast fails if navigation did not end on DiscoverFragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as DiscoverFragment
        val container = fragment.getBinding().contentContainer
        // This polls at most 100 times with a 50 ms sleep, about 5 seconds. The response comes
        // from the server while the main looper is idled each round. A timeout falls through to
        // the assertion below.
        for (i in 0 until 100) {
            if (container.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, container.childCount)
        val row = container.getChildAt(0) as PlaylistSectionView
        assertEquals("Moods", row.findViewById<android.widget.TextView>(com.valnodex.R.id.component_title)!!.text.toString())
        // The titles are compared as a list, so the row must keep the order in which they were
        // served.
        assertEquals(listOf("Rainy Day Mix", "Night Drive"), row.playlists.map { it.title })
    }

    @Test
    fun scrollStopsAtTheEndTwiceBeforeTheNextPageLoadsAndEachPlaylistShowsOnce() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        // There are 15 playlists, ids pl1 to pl15, with every other field empty or false.
        val playlists = ArrayList((1..15).map { Playlist("pl$it", "Mix $it", "", "", "", false, false, "", false, "") })
        val row = PlaylistSectionView(app, false, HomeItemsEntity("playlist", "Moods"), playlists,
            android.graphics.Typeface.DEFAULT, graph.textTypefaceProvider.get()) { }
        // The row's list at its edge: two scroll-state changes there (a fling settling, then idle)
        // each post a page load before the first has run.
        val listener = PlaylistScrollListener(row)
        // 2 and 0 are RecyclerView's SCROLL_STATE_SETTLING and SCROLL_STATE_IDLE. Both calls run
        // before the looper does, so both page loads are pending at once.
        listener.onScrollStateChanged(row.findViewById(com.valnodex.R.id.recycler_view)!!, 2)
        listener.onScrollStateChanged(row.findViewById(com.valnodex.R.id.recycler_view)!!, 0)
        // This advances the paused main looper's clock by 200 ms and runs whatever was posted in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The exact id list fails on a duplicate, a missing playlist or a reordering of pl1 to
        // pl15.
        assertEquals(playlists.map { it.playlistId }, row.adapter.playlists.map { it.playlistId })
    }
}
