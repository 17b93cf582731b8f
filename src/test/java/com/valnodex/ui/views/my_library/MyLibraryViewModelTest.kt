/*
 * Checks that MyLibraryViewModel gets the user's playlists back from the server when the local
 * database is empty. The test starts the stub server and points the base_url preference at it. It
 * blocks the services that Robolectric cannot bind, then signs in and creates a playlist through
 * MainActivity's view models. It then wipes every table and asks the library view model for the
 * owned playlists. Setup must finish before the activity is built, since the graph reads base_url
 * from the preferences.
 */
package com.valnodex.ui.views.my_library

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.playlist.CreateUserPlaylistTask
import app.mylibrary.MyLibraryViewModel
import app.playlist.MyPlaylistsViewModel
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

/**
 * MyLibraryActivity's view model, made by the DI graph's factory: with no playlist stored on the
 * device, the user's playlists are fetched from the server and stored again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLibraryViewModelTest {
    /**
     * Started before each test and stopped after it, so every test gets a fresh server.
     */
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit stores the server address synchronously, before the graph or the activity reads
        // it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // Marks PlaybackService and Room's multi-instance invalidation service as unbindable, so
        // binding to either fails at once instead of hanging the test.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun emptyDeviceGetsTheUsersPlaylistsFromTheServer() {
        // The Hilt-generated component is cast to AppComponent to reach its providers directly.
        val graph = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(main)[MyLibraryViewModel::class.java]
        val owned = runBlocking {
            // Casting to Success throws if the sign-in fails; the saved login lets the later
            // server calls run as the user.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            CreateUserPlaylistTask(ViewModelProvider(main)[MyPlaylistsViewModel::class.java], "Morning Run").createUserPlaylist()
            // Room refuses clearAllTables on the main thread, hence the IO dispatcher; afterwards
            // only the server still holds Morning Run.
            withContext(Dispatchers.IO) { graph.appDatabaseProvider.get().clearAllTables() }
            viewModel.getOwnedPlaylists()
        }
        // Exactly one playlist, the one just created, is expected from the server.
        assertEquals(listOf("Morning Run"), owned.map { it.title })
    }
}
