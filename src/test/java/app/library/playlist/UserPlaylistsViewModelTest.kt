/*
 * Both tests sign in the demo account against a local SparseServer and create a playlist through a
 * view model taken from MainActivity's ViewModelProvider. They then find the playlist both in the
 * view model's playlists flow and in the server's list of the user's playlists. setUp points
 * "base_url" at the server and makes the playback and Room invalidation services unbindable before
 * any activity is built. Each test saves the login before it creates the playlist.
 */
package app.library.playlist

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.playlist.CreateUserPlaylistTask
import app.playlist.MyPlaylistsViewModel
import app.repository.getUserUpdatedPlaylists
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/** The user playlists view models (library screen and my playlists), made by the DI graph's factory: a playlist created through one is in the user's list and on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserPlaylistsViewModelTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the URL is stored before the test builds MainActivity.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // Robolectric makes bindService to an unbindable component return false, so setting up
        // MainActivity binds no playback service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun createdPlaylistShowsInTheUsersPlaylists() {
        // The running application's Hilt component, whose providers give the preference, auth and
        // playlist repositories used below.
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(main)[UserPlaylistsViewModel::class.java]
        runBlocking {
            // The cast to Success throws if the login failed, ending the test there; saveLogin
            // stores the session before the playlist is created.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            viewModel.createUserPlaylist("Road Trip")

            // first takes the flow's current list; single fails if no playlist, or more than one,
            // is titled Road Trip.
            val local = viewModel.playlists.first().single { it.title == "Road Trip" }
            val onServer = graph.playlistRepositoryImplProvider.get().getUserUpdatedPlaylists() as Success
            // The server's data is a collection of playlist ids, so the local playlist's id must
            // be one of them.
            assertTrue(local.playlistId in onServer.data)
        }
        // Read after runBlocking returns, once the playlist has been created.
        assertEquals(com.valnodex.R.string.playlist_created, viewModel.state.value.messageId)
    }

    @Test
    fun myPlaylistsListsTheCreatedPlaylist() {
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(main)[MyPlaylistsViewModel::class.java]
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            // This test creates through CreateUserPlaylistTask wrapping MyPlaylistsViewModel
            // rather than calling a view model method.
            CreateUserPlaylistTask(viewModel, "Morning Run").createUserPlaylist()

            val local = viewModel.playlists.first().single { it.title == "Morning Run" }
            assertTrue(local.playlistId in (graph.playlistRepositoryImplProvider.get().getUserUpdatedPlaylists() as Success).data)
        }
    }
}
