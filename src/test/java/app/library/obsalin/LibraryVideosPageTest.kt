package app.library.obsalin

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
 * The Library tab's music videos page in MainActivity, its view model from the DI graph: it syncs
 * the account's library videos from the server's stand-in as it resumes and lists them, and a row plays its video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibraryVideosPageTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        graph = TestAppGraph(app)
        graph.signIn()
        runBlocking {
            graph.videoRepository.toggleVideoInLibrary("v1")
            withContext(Dispatchers.IO) { graph.database.clearAllTables() }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun videosPageListsTheLibraryVideos() {
        // Reached as the app reaches it: the bottom bar's Library item, then the page's tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomNavigation!!.selectedItemId = com.valnodex.R.id.main_nav_library
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(com.valnodex.R.id.content_view) as NavHostFragment
        val library = host.childFragmentManager.primaryNavigationFragment as LibraryFragment
        shadowOf(Looper.getMainLooper()).idle()

        library.binding.libraryTabLayout.getTabAt(4)!!.select()
        val videosPage = { library.childFragmentManager.fragments.filterIsInstance<LibraryObsaLinFragment>().firstOrNull() }
        idleUntil { (videosPage()?.mVideosAdapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Morning Light (Live)"), videosPage()!!.mVideosAdapter.items.map { it.title })

        // A row (v1, the catalogue's free video) is played from its stream url in the stream screen.
        val list = videosPage()!!.getBinding().musicVideoRecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        idleUntil { started = app.nextStartedActivity; started != null }
        assertEquals(com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity::class.java.name, started!!.component!!.className)
    }
}
