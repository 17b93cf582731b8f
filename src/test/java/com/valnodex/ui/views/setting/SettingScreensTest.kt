package com.valnodex.ui.views.setting

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.TestApp
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.ui.views.activity_auth.AuthActivity
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.profile.ProfileFragment
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taborders.TabOrderCallback

/**
 * The settings screen in MainActivity's navigation over main_navigation, signed in with the
 * stand-in's demo account: its profile row opens the profile screen with the account, logout there
 * ends the session, and a tab order changed on the tab-orders screen is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingScreensTest {
    @get:Rule val app = TestApp()

    /**
     * Read through app.graph on every use rather than kept.
     */
    private val graph get() = app.graph.component

    private lateinit var controller: ActivityController<MainActivity>

    /** MainActivity's own navigation: the library tab of the bottom bar, then its settings button. */
    private fun openSettings(): Pair<MainActivity, NavHostFragment> {
        // The controller is kept so a test can pause and resume MainActivity.
        controller = app.controller(MainActivity::class.java)
        val main = controller.get()
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        app.idle()
        main.findViewById<android.view.View>(R.id.library_setting)!!.performClick()
        app.idle()
        // Fails here if the settings button stops leading to settingFragment, instead of at a
        // later cast.
        assertEquals(R.id.settingFragment, main.navController.currentDestination!!.id)
        return main to main.navHost
    }

    @Test
    fun profileShowsTheAccountAndLogoutEndsTheSession() {
        val (main, host) = openSettings()
        main.findViewById<android.view.View>(R.id.open_profile_container)!!.performClick()
        app.idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        app.idleUntil { profile.binding.profileName.text.isNotEmpty() }
        assertEquals("Demo Listener", profile.binding.profileName.text.toString())
        assertEquals("demo@example.com", profile.binding.profileUsername.text.toString())
        // The stand-in account is not paid: the regular account type, no expiry.
        assertEquals(main.getString(R.string.account_type_formatter_type_regular), profile.binding.profileAccountType.text.toString())

        profile.binding.profileLogout.performClick()
        // The logout confirmation (app.ui.SettingsFragment).
        val confirm = app.waitFor { profile.childFragmentManager.fragments.filterIsInstance<app.ui.SettingsFragment>().firstOrNull { it.isResumed } }!!
        confirm.binding.logoutButton.performClick()
        val prefs = graph.appPreferenceProvider.get().prefs
        // The login flag and the session state change separately; both are awaited.
        app.idleUntil { !prefs.getBoolean("is_login", false) && graph.sessionManagerProvider.get().authStateLiveData.value?.state is AuthState.OnLoggedOut }
        assertTrue(graph.sessionManagerProvider.get().authStateLiveData.value!!.state is AuthState.OnLoggedOut)
        // The stored token is emptied, so no later request goes out with the old session.
        assertEquals("", prefs.getString("token", ""))
        // MainActivity's AuthStateHandler sends the user back to the launcher.
        app.idle()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun movedLibraryTabIsStoredWhenTheScreenCloses() {
        val (main, host) = openSettings()
        val before = graph.appPreferenceProvider.get().getLibraryTabList()
        main.findViewById<TextView>(R.id.setting_tab_order)!!.performClick()
        app.idle()
        val orders = host.childFragmentManager.primaryNavigationFragment as LibraryTabOrdersFragment
        val list: RecyclerView = orders.binding.recyclerView
        app.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // onMove is called directly in place of a drag, swapping rows 0 and 1.
        TabOrderCallback(orders).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        // The order is stored only when the screen closes, so the back button comes before the
        // check.
        orders.binding.backButton.performClick()
        app.idle()
        // The first two tabs are swapped and the rest keep their place: [a, b, c, d] becomes [b,
        // a, c, d].
        assertEquals(listOf(before[1], before[0]) + before.drop(2), graph.appPreferenceProvider.get().getLibraryTabList())
    }

    @Test
    fun telegramBotShowsThePairingHashThenThePairedAccount() {
        val (main, host) = openSettings()
        main.findViewById<TextView>(R.id.setting_telegram_bot)!!.performClick()
        app.idle()
        val bot = host.childFragmentManager.primaryNavigationFragment as TelegramBotFragment
        // The user sends the bot the hash the screen shows (once the server's has replaced the layout's).
        var paired = false
        // pairTelegram returns false while the screen still shows a hash the server doesn't know.
        // Each round retries with whatever text is shown now.
        app.idleUntil { paired = app.server.pairTelegram(bot.binding.telegramBotHash.text.toString(), "demo_tg", "Demo", "Listener"); paired }
        assertTrue(paired)
        // Pending: only the pairing group shows.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(bot.binding.statusPending.visibility, bot.binding.statusConnected.visibility))
        // Coming back to the screen asks the server again.
        controller.pause().resume()
        app.idleUntil { bot.binding.telegramFullname.text.toString() == "Demo Listener" }
        assertEquals("Demo Listener", bot.binding.telegramFullname.text.toString())
        assertEquals("demo_tg", bot.binding.telegramUsername.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(bot.binding.statusPending.visibility, bot.binding.statusConnected.visibility))
    }

    @Test
    fun telegramBotAsksAgainWhenItsCountdownRunsOut() {
        val (main, host) = openSettings()
        main.findViewById<TextView>(R.id.setting_telegram_bot)!!.performClick()
        app.idle()
        val bot = host.childFragmentManager.primaryNavigationFragment as TelegramBotFragment
        // Waits for an 8-character hash before the clock is moved.
        app.idleUntil { bot.binding.telegramBotHash.text.length == 8 }
        // The hash lives ten minutes, to the millisecond: the countdown passes it between two ticks,
        // then the screen asks the server again and counts down afresh.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11))
        // The timer sits at 00:00 until the new hash arrives and the countdown restarts.
        app.idleUntil { bot.binding.expirationTimer.text.toString() != "00:00" }
        // The fresh countdown starts just under ten minutes, so it shows 09:xx.
        assertTrue(bot.binding.expirationTimer.text.startsWith("09:"))
    }

    @Test
    fun paidAccountShowsPremiumUntilItsLicenceExpiry() {
        // Only a test's own call makes an account paid. The preferences keep the expiry as a float
        // of seconds and the profile multiplies it by 1000 in float: a multiple of 16384 s keeps
        // both exact (other values can show a minute off).
        val until = (System.currentTimeMillis() / 1000 + 30L * 24 * 3600) / 16384 * 16384
        app.server.setPaid("demo@example.com", until)
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            // The login happens after setPaid, so the saved login carries the paid status and the
            // expiry.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
        // In English the expiry is a Gregorian date (Farsi, the default, shows the Persian one).
        graph.appPreferenceProvider.get().prefs.edit().putString("app_language", "en").commit()
        val (main, host) = openSettings()
        main.findViewById<android.view.View>(R.id.open_profile_container)!!.performClick()
        app.idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The expected text uses the device's zone and the pattern the profile shows, for example
        // 2025-01-31 - 14:16.
        val expiry = java.time.Instant.ofEpochSecond(until).atZone(java.time.ZoneId.systemDefault())
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd - HH:mm"))
        val expected = main.getString(R.string.account_type_formatter, main.getString(R.string.account_type_formatter_type_subscribed), expiry)
        app.idleUntil { profile.binding.profileAccountType.text.toString() == expected }
        assertEquals(expected, profile.binding.profileAccountType.text.toString())
    }
}
