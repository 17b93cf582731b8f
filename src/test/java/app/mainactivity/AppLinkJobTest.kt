package app.mainactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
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
 * An app link handed to MainActivity (the link's query in the "app_link" extra, as AuthActivity
 * passes it) opens the album it names, loaded from the stand-in by its id alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppLinkJobTest {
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

    @Test
    fun anAlbumLinkOpensTheAlbumDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=al2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.albumDetailFragment, main.navController.currentDestination!!.id)
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        for (i in 0 until 100) {
            if (album.binding.detailAlbumTitle.text.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("Slow Tide", album.binding.detailAlbumTitle.text.toString())
    }
}
