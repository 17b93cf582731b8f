package com.valnodex.ui.views.activity_verification

import android.widget.TextView
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The verification screen through the app's graph: a tap on the email card has the server send
 * the code, and the code screen opens on the account's address (also after a phone code was asked
 * for and left unconfirmed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VerificationScreenTest {
    @get:Rule val app = TestApp()

    /**
     * Idles, then checks done(), up to 100 times with 50 ms sleeps (about 5 s). On timeout it
     * fails the test instead of returning.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            app.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theEmailCardSendsTheCodeAndOpensTheCodeScreen() {
        val activity = app.launch(VerificationActivity::class.java)
        // The email card is on the first screen. The !! fails at once if it is missing.
        activity.findViewById<android.view.View>(R.id.verify_email)!!.performClick()

        // The code screen is up once its address view exists.
        waitFor { activity.findViewById<TextView>(R.id.sent_code_address) != null }
        assertEquals("demo@example.com", activity.findViewById<TextView>(R.id.sent_code_address)!!.text.toString())

        // The server recorded an email code for this address, so the send request reached it.
        assertNotNull(app.server.verificationCode("demo@example.com", "email"))
        // The server's resend time is a minute away: the countdown shows, not the resend button.
        assertEquals(android.view.View.GONE, activity.findViewById<TextView>(R.id.resend_btn)!!.visibility)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<TextView>(R.id.remained_time)!!.visibility)
    }

    @Test
    fun theEmailCodeScreenFollowsAPhoneCodeLeftUnconfirmed() {
        val activity = app.launch(VerificationActivity::class.java)
        activity.findViewById<android.view.View>(R.id.verify_phone_number)!!.performClick()
        waitFor { activity.findViewById<TextView>(R.id.phone_number_input) != null }
        activity.findViewById<TextView>(R.id.phone_number_input)!!.text = "09121234567"
        activity.findViewById<android.view.View>(R.id.submit_button)!!.performClick()
        // The phone code screen opened on the number typed.
        waitFor { activity.findViewById<TextView>(R.id.sent_code_address)?.text?.toString() == "09121234567" }

        // Back returns to the cards without confirming the phone code.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.findViewById<android.view.View>(R.id.verify_email) != null }
        activity.findViewById<android.view.View>(R.id.verify_email)!!.performClick()
        // The email code screen must show the account's address, not the phone number shown
        // before.
        waitFor { activity.findViewById<TextView>(R.id.sent_code_address)?.text?.toString() == "demo@example.com" }
    }
}
