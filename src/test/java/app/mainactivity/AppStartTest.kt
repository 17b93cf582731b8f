package app.mainactivity

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.repository.TestApp
import com.melvilia.sdk.Beacon
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_auth.AuthActivity
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MainActivity's start with a stored session: account/me refreshes the licence (at start, and at a
 * later start once the profile was marked for update, as a purchase begun marks it); a session the
 * server refuses (401) returns to AuthActivity. The stored theme is applied at the launcher's start.
 * The push SDK's player id reaches the server once signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppStartTest {
    @get:Rule val app = TestApp()

    @Test
    fun aStartRefreshesTheLicenceFromAccountMe() {
        // Paid with no end given. The later call passes an end time in seconds since the epoch.
        app.server.setPaid("demo@example.com")
        val main = app.controller(MainActivity::class.java)
        app.idleUntil { app.graph.preference.isLicenceActive() }
        assertTrue(app.graph.preference.isLicenceActive())

        // The licence ends on the server: a restart keeps what the view model already has, one
        // after a purchase has begun asks again.
        app.server.setPaid("demo@example.com", System.currentTimeMillis() / 1000 - 60)
        // This restart alone must not ask the server again.
        main.pause().stop().start().resume()
        // Marks the profile for update, so the next start calls account/me.
        app.graph.preference.onPurchaseStarted()
        main.pause().stop().start().resume()
        app.idleUntil { !app.graph.preference.isLicenceActive() }
        assertFalse(app.graph.preference.isLicenceActive())
    }

    @Test
    fun aSessionTheServerRefusesReturnsToAuth() {
        // commit, not apply, writes the token before launch. The server answers 401 for this
        // token.
        app.graph.preference.prefs.edit().putString("token", "revoked").commit()
        val main = app.launch(MainActivity::class.java)
        // The 401 arrives asynchronously, so this waits for the started activity.
        val started = app.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        assertTrue(main.isFinishing)
        assertFalse(app.graph.preference.isLoggedIn)
    }

    @Test
    fun theStoredThemeIsAppliedAtStart() {
        val backgrounds = mutableListOf<Int>()
        for ((dark, mode) in listOf(false to AppCompatDelegate.MODE_NIGHT_NO, true to AppCompatDelegate.MODE_NIGHT_YES)) {
            app.graph.preference.prefs.edit().putBoolean("app_theme", dark).commit()
            val auth = app.launch(AuthActivity::class.java)
            // Read after launch: starting the launcher applies the stored theme.
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            val night = auth.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            assertEquals(if (dark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO, night)
            backgrounds += auth.getColor(R.color.appBackgroundColor)
        }
        // the light theme has its own colours, so the change is seen
        assertNotEquals(backgrounds[0], backgrounds[1])
    }

    /** MainActivity hands the push SDK's player id to BeaconPlayerIdHandler: stored, and sent (the server's success marks it sent). */
    @Test
    fun thePushPlayerIdIsSentToTheServer() {
        app.launch(MainActivity::class.java)
        val prefs = app.graph.preference.prefs
        // The push SDK's thread may still be held by an earlier test's request (up to its 30 s timeout).
        for (i in 0 until 400) { if (prefs.getBoolean("is_beacon_player_id_sent", false)) break; app.idle(); Thread.sleep(100) }
        assertTrue(prefs.getBoolean("is_beacon_player_id_sent", false))
        assertEquals(Beacon.playerId, prefs.getString("beacon_player_id", null))
    }
}
