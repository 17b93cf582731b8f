/*
 * Tests login, logout and the IP/country refresh through the app's own AuthRepository and
 * AuthManager, against a SparseServer started for each test. The login helper signs in and saves
 * the session as the login screen would. The logout test follows LogoutJob's order of steps, then
 * checks both the local state and that the server no longer accepts the old token. tearDown closes
 * the database before stopping the server.
 */
package app.repository

import android.os.Build
import android.os.Looper
import app.util.Success
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer

/**
 * Login, logout and the IP/country refresh through AuthRepository and AuthManager, built as
 * AppComponent builds them, against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        // Taken from the graph, so this is the repository instance the app itself uses, not one
        // built by the test.
        repository = graph.authRepository
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    private suspend fun login() {
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        // The cast to Success throws if login fails, which fails whichever test called this
        // helper.
        val login = repository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success
        // as the login screen's view model stores it
        graph.preference.saveLogin(login.data)
        assertEquals(login.data.token, graph.preference.token)
    }

    @Test
    fun loginStoresTheSession(): Unit = runBlocking {
        login()
        assertTrue(graph.preference.isLoggedIn)
    }

    @Test
    fun logoutClearsTheSession(): Unit = runBlocking {
        login()
        // Kept before logout empties it, so it can be written back into preferences further down.
        val token = graph.preference.token
        // as the profile screen's LogoutJob runs it
        withContext(Dispatchers.IO) { graph.database.clearAllTables() }
        assertTrue(repository.logout())
        withContext(Dispatchers.IO) { graph.database.clearAllTables() }
        graph.authManager.logout()
        // Idles the main looper so that work queued there by the logout steps has run before the
        // session state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(graph.preference.isLoggedIn)
        assertEquals("", graph.preference.token)
        assertTrue(graph.authManager.authStateLiveData.value!!.state is AuthState.OnLoggedOut)
        // the server ended the session: the old token is refused
        graph.preference.prefs.edit().putBoolean("is_login", true).putString("token", token).commit()
        // With is_login and the old token written straight into preferences, a second logout
        // returns false.
        assertFalse(repository.logout())
    }

    @Test
    fun aNewIpRefreshesTheCountry(): Unit = runBlocking {
        server.setCountry("DE")
        repository.updateLastIp()
        // The request arrives over loopback, so the stored address is 127.0.0.1. DE is the country
        // set on the server just above.
        assertEquals("127.0.0.1", graph.preference.prefs.getString("last_ip", null))
        assertEquals("DE", graph.preference.prefs.getString("current_country", null))
    }
}
