package com.valnodex.ui.views.activity_verification

import android.content.Context
import android.os.Build
import android.os.Looper
import android.widget.TextView
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The verification screen through the app's graph: a tap on the email card has the server send
 * the code, and the code screen opens on the account's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VerificationScreenTest {
    private lateinit var server: SparseServer

    @Before
    fun signIn() = runBlocking {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        val graph = app.generatedComponent() as AppComponent
        val device = Device("Robolectric", "verification-screen", Build.MODEL, Build.VERSION.RELEASE)
        val login = graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success
        graph.appPreferenceProvider.get().saveLogin(login.data)
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theEmailCardSendsTheCodeAndOpensTheCodeScreen() {
        val activity = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.verify_email)!!.performClick()

        waitFor { activity.findViewById<TextView>(R.id.sent_code_address) != null }
        assertEquals("demo@example.com", activity.findViewById<TextView>(R.id.sent_code_address)!!.text.toString())

        assertNotNull(server.verificationCode("demo@example.com", "email"))
    }
}
