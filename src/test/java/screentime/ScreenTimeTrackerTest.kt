/*
 * Launches MainActivity with an "app_link" extra naming album al2 and waits for the album detail
 * to show its title. It advances the main looper's clock three seconds and presses back. It then
 * polls the server's recorded analytics events until one is named albumVisited, and checks its
 * entity, its seconds and the context it was opened from.
 */
package screentime

import android.content.Intent
import android.os.Looper
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** An album seen for three seconds and left sends its visited event with those seconds and the page it was opened from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScreenTimeTrackerTest {
    @get:Rule val app = TestApp()

    @Test
    fun leavingAnAlbumSendsItsVisitedEvent() {
        // The "app_link" extra makes MainActivity open the album detail for al2 directly.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=al2")
        val main = app.launch(MainActivity::class.java, intent)
        app.idle()
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        app.idleUntil { album.binding.detailAlbumTitle.text.isNotEmpty() }
        // idleFor advances Robolectric's main-looper clock by 3 s and runs any tasks due in that
        // time. This is the time on screen that the event reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressedDispatcher.onBackPressed()
        app.idleUntil { app.server.analyticsEvents().any { it["name"].asString == "albumVisited" } }
        val event = app.server.analyticsEvents().single { it["name"].asString == "albumVisited" }
        assertEquals("al2", event["entity"].asJsonObject["id"].asString)
        // 3 is the three seconds advanced above, and the context key repeats the extra's name,
        // "app_link".
        assertEquals(3L, event["value"].asLong)
        assertEquals("app_link", event["context"].asJsonObject["key"].asString)
    }
}
