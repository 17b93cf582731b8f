package app.obsalin

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.R
import kotlinx.coroutines.runBlocking
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The artist screen's videos section (ObsaLinComponent), the artist opened from an app link as
 * MainActivity opens it, its videos from the stand-in's artist detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArtistVideosTest {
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

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The section of artist ar1, once its videos are shown. */
    private fun openArtistVideos(): ObsaLinComponent {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "artist=ar1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val artist = main.navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        val section = { (0 until artist.binding.itemsContainer.childCount).map { artist.binding.itemsContainer.getChildAt(it) }.filterIsInstance<ObsaLinComponent>().firstOrNull() }
        idleUntil { (section()?.videosAdapter?.itemCount ?: 0) > 0 }
        return section()!!
    }

    @Test
    fun theArtistsVideosAreListedAndATapPlaysOne() {
        val section = openArtistVideos()
        assertEquals(listOf("Morning Light (Live)"), section.videosAdapter.items.map { it.title })

        val list = section.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        idleUntil { started = app.nextStartedActivity; started != null }
        assertEquals(StreamMusicVideoActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("v1", started!!.getParcelableExtra<MusicVideoEntity>("item")!!.videoId)
    }

    /** A row's menu (a long press) takes a video of the user's library out of it, on the server and in the database. */
    @Test
    fun theRowsMenuTakesTheVideoOutOfTheLibrary() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication())
        runBlocking {
            graph.videoRepository.toggleVideoInLibrary("v1")
            graph.downloadRepository.insertMusicVideo(MusicVideoEntity("v1", "ar1", "Lina Marlow", "Lina Marlow", 0, false, "", "", "Morning Light (Live)", "live", isInLibrary = true))
        }
        val section = openArtistVideos()
        idleUntil { section.videosAdapter.items[0].isInLibrary }
        val list = section.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = section.lifecycleOwner.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<View>(R.id.delete_from_library)!!.performClick()
        idleUntil { runBlocking { graph.database.obsaLinDao().getMusicVideo("v1") } == null && server.library("demo@example.com", "videos").isEmpty() }
        assertNull(runBlocking { graph.database.obsaLinDao().getMusicVideo("v1") })
        assertEquals(emptyList<String>(), server.library("demo@example.com", "videos"))
    }
}
