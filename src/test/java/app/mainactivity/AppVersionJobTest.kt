/*
 * Runs MainActivity's start-up version check against a local SparseServer that serves an edited
 * copy of the catalogue JSON. setUp has to finish before the activity is built. It edits the
 * catalogue, serves it, stores the server's address as the app's base_url preference and signs in,
 * so the first request already sees the edited versions. The test then polls until the update
 * dialog is resumed, checks its state and the intent its download button starts. tearDown stops
 * the server after each test.
 */
package app.mainactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.dialog.AppVersionFragment
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The version check of MainActivity's start against the stand-in, whose catalogue here names a
 * newer, forced version: the update dialog shows its change log without a way to skip it, and its
 * download button opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppVersionJobTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        // The replacement is an exact text match, spacing included. If the catalogue file's text
        // differs, nothing is replaced and the served catalogue keeps its original versions.
        val catalog = Files.readString(Paths.get("stubs/server/data/catalog.json"))
            .replace("\"forceVersion\": \"1\", \"latestVersion\": \"97\"", "\"forceVersion\": \"98\", \"latestVersion\": \"98\"")
        val file = Files.createTempFile("catalog", ".json").also { Files.writeString(it, catalog) }
        server = SparseServer(file).start()
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the address is stored before MainActivity reads it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        TestAppGraph(app).signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewerForcedVersionOffersOnlyTheUpdate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: AppVersionFragment? = null
        // Waits up to 100 rounds of idling the main looper plus a 50 ms sleep, about five seconds,
        // because the server answers on another thread. If no resumed dialog turns up, dialog
        // stays null and the !! below fails.
        for (i in 0 until 100) {
            dialog = main.supportFragmentManager.fragments.filterIsInstance<AppVersionFragment>().firstOrNull { it.isResumed }
            if (dialog != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("Bug fixes", dialog!!.binding.changeLog.text.toString())
        assertEquals(View.GONE, dialog.binding.neverMindButton.visibility)
        assertFalse(dialog.isCancelable)
        dialog.binding.downloadButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("market://details?id="))
    }
}
