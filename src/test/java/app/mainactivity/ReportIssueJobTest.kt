package app.mainactivity

import android.content.Context
import android.os.Looper
import app.report.ui.ReportIssueFragment
import app.report.ui.VideoType
import app.repository.TestAppGraph
import app.ui.settings.SettingsFragment
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Reporting an issue from MainActivity, signed in with the stand-in's demo account: the issues the
 * server offers for the item open in the report sheet, and an issue picked there with a typed
 * description reaches the server's report endpoint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ReportIssueJobTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        TestAppGraph(app).signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> waitFor(get: () -> T?): T? {
        for (i in 0 until 100) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun anIssueWithADescriptionReachesTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What an item menu's report option asks of the view model.
        main.mainViewModel.report("s1", VideoType.Songs, "First Song", "Demo Artist", "")
        val sheet = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ReportIssueFragment>().firstOrNull { it.isResumed } }!!
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valnodex.R.id.recycler_view)!!
        val row = waitFor { list.findViewHolderForAdapterPosition(1) }!!
        row.itemView.performClick()
        val dialog = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isResumed } }!!
        dialog.binding.description.setText("The song stops after a minute")
        dialog.binding.doneButton.performClick()

        val report = waitFor { server.reports().firstOrNull() }!!
        assertEquals("s1", report.get("id").asString)
        assertEquals("other", report.get("value").asString)
        assertEquals("The song stops after a minute", report.get("inputValue").asString)
        assertEquals("songs", report.get("type").asString)
    }
}
