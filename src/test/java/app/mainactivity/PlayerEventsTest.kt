/*
 * Checks that clicking the Today screen's first download button inside MainActivity ends with s6's
 * file written and marked downloaded. The rule starts the app with storage_type set to Internal.
 * The test marks the account paid on the server, launches, reaches TodayFragment through the
 * NavHostFragment, lays its list out so rows exist, then polls the download info table.
 */
package app.mainactivity

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.today.TodayFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** MainActivity's player events (EventsLifecycleLambda), as the screens send them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlayerEventsTest {
    @get:Rule val testApp = TestApp(prefs = mapOf("storage_type" to "Internal"))

    /**
     * Depth-first search: the view itself if its id matches, then matches among all descendants in
     * child order. So firstOrNull() below is the first download button in the tree.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())

    /** Today's "Top songs" row (s6 first): its download button (OnPlaySong) downloads the song's file. */
    @Test
    fun rowDownloadButtonWritesTheSongsFile() {
        testApp.server.setPaid("demo@example.com")
        val main = testApp.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.content_view) as NavHostFragment
        val list = (host.childFragmentManager.primaryNavigationFragment as TodayFragment).binding.todayRecyclerView
        val button = testApp.waitFor {
            // The list creates no rows until it is measured and laid out, so each poll forces a
            // 1080 by 4000 pixel layout before searching for the button.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            views(list, R.id.download_button).firstOrNull()
        }!!
        button.performClick()
        val dao = testApp.graph.database.songDownloadInfoDao()
        val info = testApp.waitFor { runBlocking { dao.getDownloadInfo("s6") }?.takeIf { it.isDownloaded } }
        assertTrue("s6 downloaded", info != null && File(info.path).length() > 0)
    }
}
