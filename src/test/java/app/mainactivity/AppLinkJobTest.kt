package app.mainactivity

import android.content.Intent
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An app link handed to MainActivity (the link's query in the "app_link" extra, as AuthActivity
 * passes it) opens the album it names, loaded from the stand-in by its id alone; a song link on a
 * fresh start plays the song once the player panel is set up, and the panel shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppLinkJobTest {
    @get:Rule val app = TestApp(bindPlayer = true)

    @Test
    fun anAlbumLinkOpensTheAlbumDetail() {
        // The player service is started before MainActivity so the link can play through it.
        app.playerService()
        // The extra carries only the link's query, with no scheme or host.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=al2")
        val main = app.launch(MainActivity::class.java, intent)
        app.idle()
        assertEquals(R.id.albumDetailFragment, main.navController.currentDestination!!.id)
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        // The title loads asynchronously. This polls for up to 100 × 50 ms = 5 s.
        for (i in 0 until 100) {
            if (album.binding.detailAlbumTitle.text.isNotEmpty()) break
            app.idle()
            Thread.sleep(50)
        }
        assertEquals("Slow Tide", album.binding.detailAlbumTitle.text.toString())
    }

    @Test
    fun aSongLinkOnAFreshStartPlaysTheSong() {
        val service = app.playerService()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "item=s3")
        val main = app.launch(MainActivity::class.java, intent)
        // The song can be set before the panel binds, so this waits for both conditions.
        app.idleUntil { service.player.currentMediaItem != null && main.binding.playerUi.playerTitle.text == "City of Rain" }
        assertEquals("s3", service.player.currentMediaItem?.mediaId)
        assertEquals("City of Rain", main.binding.playerUi.playerTitle.text.toString())
    }
}
