/*
 * Runs the app's AppBaseApi against a SparseServer that each test starts, through a TestAppGraph
 * built with that server's URL. Each test signs in or fails to sign in, and processBody turns the
 * ApiResult into Success or Failure for the assertions. The graph's AppPreference is shared with
 * the client, so the token, crypto key and base URL written to it shape the requests that follow.
 * setUp must run before any call, and tearDown closes the graph's database before stopping the
 * server.
 */
package com.valnodex.data.remote

import android.os.Build
import app.core.decryptJson
import app.repository.TestAppGraph
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.google.gson.Gson
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.LoginResponse
import com.valnodex.data.remote.responses.authorize.AuthorizeUserResponse
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.runBlocking
import net.ellazo.ApiResponse
import net.ellazo.ApiResult
import net.ellazo.GeneralError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The network layer against the server's stand-in: the app's Retrofit interfaces, built the way
 * the providers build them, with the base URL taken from the base_url preference.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var preference: AppPreference
    private lateinit var api: AppBaseApi

    @Before
    fun setUp() {
        server = SparseServer().start()
        // the OkHttp client with both interceptors and AuthManager, as AppComponent builds them
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        // Changes made through this object reach later requests, as the token and base URL tests
        // rely on.
        preference = graph.preference
        api = graph.retrofit.create(AppBaseApi::class.java)
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    /**
     * A single device is used for every sign-in, and its model and release come from Robolectric's
     * Build values.
     */
    private val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)

    /**
     * Returns the raw ApiResult, and each caller casts it or checks its type.
     */
    private fun login(email: String, password: String) = runBlocking {
        api.signIn(LoginRequest(email, password, device))
    }

    @Test
    fun loginThenAuthorisedCallCarriesTokenAndA401ClearsTheSession(): Unit = runBlocking {
        val login = login("demo@example.com", "demo1234") as ApiResult.SuccessResult<*>
        // Saving the login stores the token that the following authorised call sends.
        preference.saveLogin(login.body as LoginResponse)

        // account/devices answers only a caller that sends its token
        assertTrue(api.getDevice() is ApiResult.SuccessResult<*>)

        // commit writes synchronously, so the very next request carries the replaced token.
        preference.prefs.edit().putString("token", "a-token-the-server-never-gave").commit()
        // The lambda only shapes a success body, and here the 401 is expected to take the Failure
        // side.
        val rejected = processBody(api.getDevice()) { ApiResponse<Any>(false, null, null, it, 0) }
        assertEquals(401, ((rejected as Failure).error as GeneralError.ApiError).code)
        // The 401 reply has cleared the saved session: the user is logged out and the token is
        // empty.
        assertFalse(preference.isLoggedIn)
        assertEquals("", preference.token)
    }

    @Test
    fun anEncryptedReplyDecryptsWithTheCallersKey(): Unit = runBlocking {
        val login = login("demo@example.com", "demo1234") as ApiResult.SuccessResult<*>
        preference.saveLogin(login.body as LoginResponse)

        // The reply body is decrypted with the key saved at login and then parsed with Gson.
        val result = processBody(api.authorizeUser(Build.VERSION.SDK_INT)) { body ->
            val plain = decryptJson(body.string(), preference.cryptoKey)
            ApiResponse<AuthorizeUserResponse>(false, null, null, Gson().fromJson(plain, AuthorizeUserResponse::class.java), 0)
        }
        assertEquals("demo@example.com", (result as Success).value.result!!.username)
    }

    @Test
    fun anErrorReplyBecomesTheFailureSide(): Unit = runBlocking {
        val result = processBody(api.signIn(LoginRequest("demo@example.com", "wrong-password", device))) {
            ApiResponse<LoginResponse>(false, null, null, it, 0)
        }
        val error = (result as Failure).error as GeneralError.ApiError
        // Any 4xx code passes, not one fixed status, but the message must not be empty.
        assertTrue(error.code in 400..499)
        assertTrue(!error.message.isNullOrEmpty())
    }

    @Test
    fun theBaseUrlPreferenceRedirectsRequests() {
        // A second server, and only this one holds the other account.
        val other = SparseServer().start()
        try {
            other.addAccount("other@example.com", "other1234")
            // Before the switch, the login still goes to the first server, which rejects this
            // account.
            assertTrue(login("other@example.com", "other1234") !is ApiResult.SuccessResult<*>)

            // The same api object now sends to the second server, with nothing rebuilt.
            preference.setBaseUrl(other.baseUrl())
            assertTrue(login("other@example.com", "other1234") is ApiResult.SuccessResult<*>)
        } finally {
            other.stop()
        }
    }
}
