/*
 * Builds ProfileViewModel over a running SparseServer with a logged-in session and checks two
 * profile jobs against it. setUp starts the server, points a TestAppGraph at it, then logs in and
 * saves the session before building the view model, so each test begins signed in. tearDown closes
 * the database and stops the server.
 */
package app.profile

import android.os.Build
import android.os.Looper
import app.profile.support.ChangeNameJob
import app.profile.support.LogoutJob
import app.profile.support.ProfileViewModel
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.ProfileApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.models.ProfileEvent
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer

/**
 * The profile screen's view model, built as RepositoryComponent builds it (case 15): changing the
 * name is accepted by the server and shows in the profile read back from it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val authRepository = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        val device = Device("Robolectric", "profile-test-device", Build.MODEL, Build.VERSION.RELEASE)
        // The cast to Success throws if the login does not succeed, which stops setUp before the
        // view model is built.
        graph.preference.saveLogin((authRepository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        viewModel = ProfileViewModel(ProfileRepository(graph.retrofit.create(ProfileApi::class.java)), authRepository, graph.authManager, graph.preference)
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    @Test
    fun changingTheNameUpdatesTheProfile(): Unit = runBlocking {
        ChangeNameJob("Nika Rahimi", viewModel)()
        // Runs what the job posted to the main looper, so uiState holds its event when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileEvent.NameChanged, viewModel.uiState.value!!.state.event)

        // the profile as the server now has it (account/me), stored by the session manager
        graph.preference.prefs.edit().putString("name", "").commit()
        // The stored name is blanked first, so the name read below can only come from what
        // authorize stores from the server's reply.
        viewModel.authorize()
        assertEquals("Nika Rahimi", AppPreference.readProfile(graph.preference).name)
    }

    @Test
    fun aFailedLogoutKeepsTheLocalTables(): Unit = runBlocking {
        graph.database.songDao().insertSongs(listOf(Song("1", "ar", "al", "t", "p", 100, "Love", "A", "s")))
        // With the server stopped the logout request cannot succeed, which is the failure case
        // under test.
        server.stop()
        // on IO, as ProfileRefreshAction launches it
        withContext(Dispatchers.IO) { LogoutJob(viewModel)() }
        // The song inserted above is still there, showing that the failed logout left the local
        // tables in place.
        assertEquals(listOf("1"), graph.database.songDao().getAllSongIds())
    }
}
