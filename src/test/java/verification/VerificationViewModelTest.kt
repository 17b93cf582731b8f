/*
 * Checks email verification through VerificationViewModel, built directly on a TestAppGraph that
 * points at a SparseServer. setUp logs in with an AuthRepository and saves the login to the
 * graph's preference, which the view model is then given. The test asks for a code, reads it back
 * from the server and confirms it. It then checks the UI state, the stored flag and the server's
 * verification status.
 */
package verification

import android.os.Build
import app.repository.AuthRepository
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import di.modules.VerificationApiProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The verification screen's view model, built as RepositoryComponent builds it (the activity needs
 * the DI graph): the email code the server sent marks the account verified.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var viewModel: VerificationViewModel

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val repository = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        val device = Device("Robolectric", "verification-device", Build.MODEL, Build.VERSION.RELEASE)
        // The cast throws if the login did not return Success, so setUp fails before the view
        // model is made.
        graph.preference.saveLogin((repository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        viewModel = VerificationViewModel(graph.preference, VerificationApiProvider.provideVerificationApi(graph.retrofit))
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    @Test
    fun theEmailedCodeVerifiesTheEmail(): Unit = runBlocking {
        viewModel.sendEmailVerificationCode(null)
        // Takes the first state with codeSent true; withTimeout throws if none comes within 10
        // seconds.
        val sent = withTimeout(10_000) { viewModel.uiStateFlow.first { it.codeSent == true } }
        assertEquals("demo@example.com", sent.emailAddress)

        // The code is read from the server for this address and the "email" kind, not made up in
        // the test.
        viewModel.confirmCode(server.verificationCode("demo@example.com", "email"), false, true)
        val done = withTimeout(10_000) { viewModel.uiStateFlow.first { it.emailVerificationFinished == true } }
        assertTrue(done.isEmailAddressVerified)
        // With the default false, a missing key fails the assertion just like a false value.
        assertTrue(graph.preference.prefs.getBoolean("is_email_verified", false))
        // A fresh API instance asks the server directly instead of going through the view model's
        // state.
        val status = VerificationApiProvider.provideVerificationApi(graph.retrofit)
        // processBody wraps the body in ApiResponse; the cast throws unless the result is Success.
        assertTrue((app.util.processBody(status.getVerificationStatus()) { app.repository.ApiResponse(data = it) } as Success).data.usernameVerified)
    }
}
