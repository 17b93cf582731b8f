package com.valnodex.ui.views.setting

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.profile.ProfileFragment
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment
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
import taborders.TabOrderCallback

/**
 * The settings screen in MainActivity's navigation over main_navigation, signed in with the
 * stand-in's demo account: its profile row opens the profile screen with the account, logout there
 * ends the session, and a tab order changed on the tab-orders screen is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingScreensTest {
    private lateinit var server: SparseServer
    private lateinit var graph: AppComponent

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
    }

    @After
    fun tearDown() = server.stop()

    /** MainActivity with a nav host over main_navigation that starts on the settings screen. */
    private fun openSettings(): Pair<MainActivity, NavHostFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navGraph = host.navController.navInflater.inflate(R.xml.main_navigation)
        navGraph.setStartDestination(R.id.settingFragment)
        host.navController.graph = navGraph
        idle()
        return main to host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun profileShowsTheAccountAndLogoutEndsTheSession() {
        val (main, host) = openSettings()
        main.findViewById<android.view.View>(R.id.open_profile_container)!!.performClick()
        idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        waitFor { profile.binding.profileName.text.isNotEmpty() }
        assertEquals("Demo Listener", profile.binding.profileName.text.toString())
        assertEquals("demo@example.com", profile.binding.profileUsername.text.toString())
        // The stand-in account is not paid: the regular account type, no expiry.
        assertEquals(main.getString(R.string.account_type_formatter_type_regular), profile.binding.profileAccountType.text.toString())

        profile.binding.profileLogout.performClick()
        val prefs = graph.appPreferenceProvider.get().prefs
        waitFor { !prefs.getBoolean("is_login", false) && graph.sessionManagerProvider.get().authStateLiveData.value != null }
        assertTrue(graph.sessionManagerProvider.get().authStateLiveData.value!!.state is AuthState.OnLoggedOut)
        assertEquals("", prefs.getString("token", ""))
    }

    @Test
    fun movedLibraryTabIsStoredWhenTheScreenCloses() {
        val (main, host) = openSettings()
        val before = graph.appPreferenceProvider.get().getLibraryTabList()
        main.findViewById<TextView>(R.id.setting_tab_order)!!.performClick()
        idle()
        val orders = host.childFragmentManager.primaryNavigationFragment as LibraryTabOrdersFragment
        val list: RecyclerView = orders.binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        TabOrderCallback(orders).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        orders.binding.backButton.performClick()
        idle()
        assertEquals(listOf(before[1], before[0]) + before.drop(2), graph.appPreferenceProvider.get().getLibraryTabList())
    }
}
