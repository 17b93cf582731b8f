package app.search2

import android.os.Looper
import app.repository.TestAppGraph
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/** The Search tab's videos section: a searched word lists the catalogue's music videos, and the video menu adds one to the library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchVideosTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.signIn()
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
    fun searchedVideosAreListedAndTheMenuAddsOneToTheLibrary() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation!!.findViewById<android.view.View>(R.id.main_nav_search)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment

        // The keyboard's search action runs the search whose results come in sections.
        search.binding.searchView.setText("light")
        search.binding.searchView.onEditorAction(3)
        var videos: SearchObsaLinComponent? = null
        idleUntil {
            videos = search.binding.videoContainer.let { if (it.childCount > 0) it.getChildAt(0) as SearchObsaLinComponent else null }
            videos != null
        }
        assertNotNull("the videos section is shown", videos)
        assertEquals(listOf("Morning Light (Live)"), videos!!.videosAdapter.items.map { (it as MusicVideoEntity).title })

        // The row's more button opens the video menu; its "add to library" row stores the video.
        idleUntil { videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.video_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = search.childFragmentManager.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.add_to_library)!!.performClick()
        idleUntil { runBlocking { graph.database.obsaLinDao().getMusicVideo("v1") } != null }
        assertEquals("Morning Light (Live)", runBlocking { graph.database.obsaLinDao().getMusicVideo("v1") }?.title)
        // The repository's video listeners tell the section, so the row's menu now offers the removal.
        idleUntil { (videos!!.videosAdapter.items[0] as MusicVideoEntity).isInLibrary }
        assertEquals(true, (videos!!.videosAdapter.items[0] as MusicVideoEntity).isInLibrary)
    }
}
