package app.repository

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaLibraryService
import com.valnodex.R
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubserver.SparseServer

/**
 * The screen tests' shared setup, as a rule: the server's stand-in started, [prefs] written to the
 * app's preferences, the app graph on it (TestAppGraph: base_url set, Room's invalidation service
 * and, unless [bindPlayer], the player service unbindable) and the demo account signed in unless
 * [signIn] is false. After the test: the activities started through [launch] destroyed (their view models'
 * work is cancelled with them), the graph's database closed, so that work the test left running
 * can't open it during the next test (an open binds Room's invalidation service, and that bind
 * lands in the next test's main looper), and the server stopped.
 */
class TestApp @JvmOverloads constructor(
    private val signIn: Boolean = true,
    private val bindPlayer: Boolean = false,
    private val prefs: Map<String, String> = emptyMap(),
) : ExternalResource() {
    lateinit var server: SparseServer
    lateinit var graph: TestAppGraph
    private val controllers = mutableListOf<ActivityController<*>>()
    private var player: ServiceController<PlaybackService>? = null

    val app get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = SparseServer().start()
        // commit() writes before the graph is built, so its preference object sees these values.
        // Every value is stored as a string.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().apply { prefs.forEach { (k, v) -> putString(k, v) } }.commit()
        graph = TestAppGraph(app, server.baseUrl(), bindPlayer)
        if (signIn) graph.signIn()
    }

    override fun after() {
        // Activities are torn down newest first. runCatching lets one failing teardown leave the
        // rest, the database close and the server stop still running.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // media3 keeps sessions in a process-wide map: the next test's service needs this one gone.
        player?.destroy()
        // Closed after the activities are destroyed, so their cancelled work no longer reaches the
        // database.
        graph.database.close()
        server.stop()
    }

    /** Builds and sets [type] up (with [intent] if given); it is destroyed after the test. */
    @JvmOverloads
    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()
            .also { controllers += it }

    @JvmOverloads
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()

    /**
     * The player service created, and bound as the app binds it (Robolectric hands the controller
     * the service's own binder); it is destroyed after the test. Needs bindPlayer = true.
     */
    fun playerService(): PlaybackService {
        val controller = Robolectric.buildService(PlaybackService::class.java).create().also { player = it }
        // Any bind to PlaybackService now receives this service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java),
            controller.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        return controller.get()
    }

    /** Runs [block] (the account's state on the server), then empties the device's database. */
    fun onServerOnly(block: suspend TestAppGraph.() -> Unit) = runBlocking {
        graph.block()
        // On Dispatchers.IO because Room's clearAllTables refuses to run on the main thread, which
        // is the test thread here.
        withContext(Dispatchers.IO) { graph.database.clearAllTables() }
    }

    /** MainActivity started, the library tab's settings button, then the settings row [row]: the fragment shown. */
    fun openFromSettings(row: Int): Pair<MainActivity, Fragment> {
        val main = launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        // Each click is followed by idling, so the navigation it starts has finished before the
        // next view is looked up.
        idle()
        main.findViewById<View>(R.id.library_setting)!!.performClick()
        idle()
        main.findViewById<View>(row)!!.performClick()
        idle()
        // The primary navigation fragment is the screen the nav host currently shows.
        return main to main.navHost.childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [get] gives a value (about 15 s at most: a loaded machine is slow); null if it never does. */
    fun <T> waitFor(get: () -> T?): T? {
        // 300 rounds of 50 ms sleep add up to about 15 s, plus the idling time.
        for (i in 0 until 300) {
            get()?.let { return it }
            idle()
            Thread.sleep(50)
        }
        return null
    }

    /** Idles the main looper until [done] holds (about 15 s at most). */
    fun idleUntil(done: () -> Boolean) {
        // takeIf turns false into null, so waitFor keeps polling. A timeout returns silently, and
        // the caller's asserts then fail.
        waitFor { done().takeIf { it } }
    }
}
