package app.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.nio.file.Path
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.SparseServer

/**
 * The screen tests' shared setup, as a rule: the server's stand-in started (on [catalog] if given),
 * [prefs] written to the app's preferences, the app graph on it (TestAppGraph: base_url set, Room's invalidation service and, unless
 * [bindPlayer], the player service unbindable) and the demo account signed in unless [signIn] is
 * false. After the test: the activities started through [launch] destroyed (their view models'
 * work is cancelled with them), the graph's database closed, so that work the test left running
 * can't open it during the next test (an open binds Room's invalidation service, and that bind
 * lands in the next test's main looper), and the server stopped.
 */
class TestApp @JvmOverloads constructor(
    private val signIn: Boolean = true,
    private val bindPlayer: Boolean = false,
    private val catalog: Path? = null,
    private val prefs: Map<String, String> = emptyMap(),
) : ExternalResource() {
    lateinit var server: SparseServer
    lateinit var graph: TestAppGraph
    private val controllers = mutableListOf<ActivityController<*>>()

    val app get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = (if (catalog == null) SparseServer() else SparseServer(catalog)).start()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().apply { prefs.forEach { (k, v) -> putString(k, v) } }.commit()
        graph = TestAppGraph(app, server.baseUrl(), bindPlayer)
        if (signIn) graph.signIn()
    }

    override fun after() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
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

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [get] gives a value (about 5 s at most); null if it never does. */
    fun <T> waitFor(get: () -> T?): T? {
        for (i in 0 until 100) {
            get()?.let { return it }
            idle()
            Thread.sleep(50)
        }
        return null
    }

    /** Idles the main looper until [done] holds (about 5 s at most). */
    fun idleUntil(done: () -> Boolean) {
        waitFor { done().takeIf { it } }
    }
}
