/*
 * setUp starts a SparseServer and logs in. On the server, it adds s1 and s3 to the library and
 * likes s2 and s5. Then it clears the app database, so rows written during setup can't be what the
 * screens show. Each test opens MainActivity and reaches a library screen, either through the
 * bottom bar or through the nav controller. idleUntil then drives the main looper until that
 * screen's adapter holds two songs. Titles are compared as sets, so order does not matter.
 */
package com.valnodex.ui.views.base_fragments.library

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import app.component.AppComponent
import app.repository.login
import app.songlist.SongListAdapter
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.SingleIDRequest
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import ui.library.songs.LibrarySongsFragment

/**
 * The Library tab in MainActivity, injected and given its view models by the DI graph: after the
 * account's library is synced from the server, the screen shows its tabs, the songs tab lists the
 * library's songs, and the liked songs screen lists the liked songs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibraryFragmentTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit() is synchronous, so the graph built below already reads this server's url.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        // Room's cross-process invalidation service (AppComponent's database) is not bound under Robolectric.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            // The Success cast throws on a failed login. Every call below runs after the login is
            // saved.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            // Both songs are added in one call, and the songs tab later waits for exactly these
            // two titles.
            graph.songRepositoryProvider.get().toggleAddOrRemoveSongs(listOf("s1", "s3"), true)
            // Each song is sent once. The liked songs screen expects exactly s2 and s5.
            graph.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s2"))
            graph.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s5"))
            // Room does not allow clearAllTables on the main thread, so it runs on the IO
            // dispatcher inside runBlocking.
            withContext(Dispatchers.IO) { graph.appDatabaseProvider.get().clearAllTables() }
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * This returns null for a null adapter or null songs. A null result never equals 2, so
     * idleUntil keeps waiting.
     */
    private fun titles(adapter: Any?) = (adapter as SongListAdapter?)?.songs?.map { it.title }?.toSet()

    /**
     * The condition is checked before each idle, so this returns at once if it already holds. It
     * gives up silently after 100 rounds, and the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun libraryShowsItsTabsAndTheSongsTabListsTheLibrarySongs() {
        // Reached as the app reaches it: the bottom bar's Library item navigates MainActivity's nav host.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This settles MainActivity's start destination before the bottom bar item is changed.
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomNavigation!!.selectedItemId = com.valnodex.R.id.main_nav_library
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(com.valnodex.R.id.content_view) as NavHostFragment
        val library = host.childFragmentManager.primaryNavigationFragment as LibraryFragment
        // The tab's fragment is looked up again on every call, because the pager creates it only
        // after its tab is selected.
        val songsTab = { library.childFragmentManager.fragments.filterIsInstance<LibrarySongsFragment>().firstOrNull() }
        shadowOf(Looper.getMainLooper()).idle()
        // The pager resumes only the page on screen: the songs tab loads once it is selected.
        library.binding.libraryTabLayout.getTabAt(3)!!.select()
        // Index 3 is the fourth tab, Songs in the order checked below.
        idleUntil { titles(songsTab()?.binding?.userSongsRecyclerView?.adapter)?.size == 2 }

        val tabs = library.binding.libraryTabLayout
        // Each label is mapped to its string resource, so the expected texts are read the same way
        // as the tab texts. The tab count and order must match exactly.
        assertEquals(listOf("Playlists", "Albums", "Artists", "Songs", "Videos").map {
            main.getString(mapOf("Playlists" to com.valnodex.R.string.playlists, "Albums" to com.valnodex.R.string.albums,
                "Artists" to com.valnodex.R.string.artists, "Songs" to com.valnodex.R.string.musics, "Videos" to com.valnodex.R.string.video)[it]!!)
        }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(setOf("Morning Light", "City of Rain"), titles(songsTab()!!.binding.userSongsRecyclerView.adapter))
    }

    @Test
    fun likedSongsScreenListsTheLikedSongs() {
        // The library's liked songs row (on its playlists page) takes this action from the library.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The action starts from libraryFragment, so that destination is reached first. Navigation
        // throws if the current destination has no such action.
        main.navController.navigate(com.valnodex.R.id.libraryFragment)
        main.navController.navigate(com.valnodex.R.id.action_libraryFragment_to_userLikedSongsFragment)
        // This runs the fragment transactions posted by both navigate calls.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(com.valnodex.R.id.content_view) as NavHostFragment
        val liked = host.childFragmentManager.primaryNavigationFragment as UserLikedSongsFragment
        // songsAdapter may still be null here, and titles gives null for it until the screen sets
        // it up.
        idleUntil { titles(liked.songsAdapter)?.size == 2 }
        assertEquals(setOf("Paper Lanterns", "Harbour Lights"), titles(liked.songsAdapter))
    }
}
