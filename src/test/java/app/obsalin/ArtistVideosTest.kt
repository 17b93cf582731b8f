/*
 * Drives the artist screen through MainActivity's app-link extra and checks its videos section.
 * Every test starts with openArtistVideos, which waits for the ArtistDetailFragment and polls
 * until a section with videos appears. The tests then act on that section's list, the sheet it
 * opens or the repository's listener map, waiting on the database and the server rather than on
 * fixed delays.
 */
package app.obsalin

import android.content.Intent
import android.view.View
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.R
import kotlinx.coroutines.runBlocking
import app.repository.TestApp
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The artist screen's videos section (ObsaLinComponent), the artist opened from an app link as
 * MainActivity opens it, its videos from the stand-in's artist detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArtistVideosTest {
    @get:Rule val testApp = TestApp()

    /** The section of artist ar1, once its videos are shown. */
    private fun openArtistVideos(): ObsaLinComponent {
        // The app_link extra names the artist to open; ar1 is also the artist id of the video
        // seeded in the library test.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "artist=ar1")
        val main = testApp.launch(MainActivity::class.java, intent)
        testApp.idle()
        val artist = main.navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        // This is a lambda rather than a value because the container may not hold the section yet,
        // so each poll below looks it up again and takes the first ObsaLinComponent among the
        // children.
        val section = { (0 until artist.binding.itemsContainer.childCount).map { artist.binding.itemsContainer.getChildAt(it) }.filterIsInstance<ObsaLinComponent>().firstOrNull() }
        testApp.idleUntil { (section()?.videosAdapter?.itemCount ?: 0) > 0 }
        return section()!!
    }

    @Test
    fun theArtistsVideosAreListedAndATapPlaysOne() {
        val section = openArtistVideos()
        assertEquals(listOf("Morning Light (Live)"), section.videosAdapter.items.map { it.title })

        val list = section.binding.recyclerView
        // Laying the list out is what creates its view holders; without it
        // findViewHolderForAdapterPosition(0) returns null and the double-bang throws.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // nextStartedActivity hands out each recorded start only once, so the intent is kept in a
        // var as soon as it is non-null instead of being read again after the loop.
        testApp.idleUntil { started = app.nextStartedActivity; started != null }
        assertEquals(StreamMusicVideoActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("v1", started!!.getParcelableExtra<MusicVideoEntity>("item")!!.videoId)
    }

    /** A row's menu (a long press) takes a video of the user's library out of it, on the server and in the database. */
    @Test
    fun theRowsMenuTakesTheVideoOutOfTheLibrary() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication())
        runBlocking {
            // Puts v1 in the library on both sides before the screen opens; the last two
            // assertions expect both to be empty again.
            testApp.graph.videoRepository.toggleVideoInLibrary("v1")
            testApp.graph.downloadRepository.insertMusicVideo(MusicVideoEntity("v1", "ar1", "Lina Marlow", "Lina Marlow", 0, false, "", "", "Morning Light (Live)", "live", isInLibrary = true))
        }
        val section = openArtistVideos()
        // Waits until the row's item carries the stored library flag, so the menu opened by the
        // long press below has its delete_from_library row.
        testApp.idleUntil { section.videosAdapter.items[0].isInLibrary }
        val list = section.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        testApp.idle()
        val sheet = section.lifecycleOwner.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<View>(R.id.delete_from_library)!!.performClick()
        // The database delete and the server call finish separately, so the wait covers both
        // before the assertions read them again.
        testApp.idleUntil { runBlocking { testApp.graph.database.obsaLinDao().getMusicVideo("v1") } == null && testApp.server.library("demo@example.com", "videos").isEmpty() }
        assertNull(runBlocking { testApp.graph.database.obsaLinDao().getMusicVideo("v1") })
        assertEquals(emptyList<String>(), testApp.server.library("demo@example.com", "videos"))
    }

    /** Leaving the artist screen: the repository no longer tells its discarded videos section of video changes. */
    @Test
    fun leavingTheArtistLetsTheRepositoryGoOfItsVideosSection() {
        val section = openArtistVideos()
        val repository = section.viewModel.downloadRepository
        // The section registers after it is shown; waiting for that first keeps the final
        // assertFalse from passing just because the section never registered.
        testApp.idleUntil { repository.videoListeners.containsValue(section) }
        (section.context as MainActivity).onBackPressedDispatcher.onBackPressed()
        testApp.idle()
        assertFalse("the discarded section is no longer told of video changes", repository.videoListeners.containsValue(section))
    }
}
