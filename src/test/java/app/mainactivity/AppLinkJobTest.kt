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
 * passes it) opens the album it names, loaded from the stand-in by its id alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppLinkJobTest {
    @get:Rule val app = TestApp()

    @Test
    fun anAlbumLinkOpensTheAlbumDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=al2")
        val main = app.launch(MainActivity::class.java, intent)
        app.idle()
        assertEquals(R.id.albumDetailFragment, main.navController.currentDestination!!.id)
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        for (i in 0 until 100) {
            if (album.binding.detailAlbumTitle.text.isNotEmpty()) break
            app.idle()
            Thread.sleep(50)
        }
        assertEquals("Slow Tide", album.binding.detailAlbumTitle.text.toString())
    }
}
