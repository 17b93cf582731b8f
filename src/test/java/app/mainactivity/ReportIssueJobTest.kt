package app.mainactivity

import app.report.ui.ReportIssueFragment
import app.report.ui.VideoType
import app.repository.TestApp
import app.ui.settings.SettingsFragment
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reporting an issue from MainActivity, signed in with the stand-in's demo account: the issues the
 * server offers for the item open in the report sheet, and an issue picked there with a typed
 * description reaches the server's report endpoint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ReportIssueJobTest {
    @get:Rule val app = TestApp()

    @Test
    fun anIssueWithADescriptionReachesTheServer() {
        val main = app.launch(MainActivity::class.java)
        // What an item menu's report option asks of the view model.
        main.mainViewModel.report("s1", VideoType.Songs, "First Song", "Demo Artist", "")
        val sheet = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ReportIssueFragment>().firstOrNull { it.isResumed } }!!
        // The app's R is fully qualified here.
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valnodex.R.id.recycler_view)!!
        // A song's issues (the third is the one with a description).
        val row = app.waitFor { list.findViewHolderForAdapterPosition(2) }!!
        // Tapping this issue opens the description dialog.
        row.itemView.performClick()
        // The description dialog is a SettingsFragment. It is found once resumed so its binding
        // exists.
        val dialog = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isResumed } }!!
        dialog.binding.description.setText("The song stops after a minute")
        dialog.binding.doneButton.performClick()

        // The report reaches the server asynchronously. This waits for the first one.
        val report = app.waitFor { app.server.reports().firstOrNull() }!!
        assertEquals("s1", report.get("id").asString)
        // "other" is the value of the third issue.
        assertEquals("other", report.get("value").asString)
        assertEquals("The song stops after a minute", report.get("inputValue").asString)
        // VideoType.Songs reaches the server as "songs".
        assertEquals("songs", report.get("type").asString)
    }
}
