/*
 * Checks the library albums screen against SparseServer using the application's own dependency
 * graph instead of TestAppGraph. setUp points base_url at the server and marks PlaybackService and
 * Room's invalidation service unbindable, so binds to them return false. The test logs in and
 * follows two albums through the graph's repositories. It then clears the local database, so the
 * list can only come from the server. Finally it attaches UserAlbumsFragment to MainActivity and
 * polls the adapter, first for both followed albums, then for the one a typed search matches.
 */
package app.albums

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import app.component.AppComponent
import app.repository.FollowOrUnfollowAlbumCoroutine
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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

/** The library albums screen in MainActivity, injected and given its view model by the DI graph: on resume it lists the albums the user follows on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserAlbumsFragmentTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // No player service is started while the screen runs.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        // Room's cross-process invalidation service (AppComponent's database) is not bound under Robolectric.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun resumedScreenListsTheFollowedAlbums() {
        // The component Hilt generates for BaseApplication, cast to AppComponent so its providers
        // can be called directly.
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            // The cast to Success fails the test at once if the login did not succeed.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            // Each coroutine object is invoked at once with (), and the test expects al1 and al3
            // to end up followed on the server.
            FollowOrUnfollowAlbumCoroutine(graph.playlistRepositoryProvider.get(), "al1")()
            FollowOrUnfollowAlbumCoroutine(graph.playlistRepositoryProvider.get(), "al3")()
            // Room's clearAllTables refuses to run on the main thread, hence Dispatchers.IO.
            withContext(Dispatchers.IO) { graph.appDatabaseProvider.get().clearAllTables() }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is added straight to the activity's content view instead of being navigated
        // to; commitNow runs the transaction before the polling starts.
        val fragment = UserAlbumsFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Up to 100 rounds of idling plus 50 ms sleeps, about five seconds; the assertion below is
        // what reports a timeout.
        for (i in 0 until 100) {
            if (fragment.userAlbumsAdapter.itemCount == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(setOf("Northbound", "Paper Lanterns"), fragment.userAlbumsAdapter.albums.map { it.albumTitle }.toSet())

        // a search typed with capitals finds the album whose title it is part of
        fragment.binding.searchInput.setText("North")
        // The list is polled until it narrows from two albums to one.
        for (i in 0 until 100) {
            if (fragment.userAlbumsAdapter.itemCount == 1) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // An exact list: only Northbound may remain after the search.
        assertEquals(listOf("Northbound"), fragment.userAlbumsAdapter.albums.map { it.albumTitle })
    }
}
