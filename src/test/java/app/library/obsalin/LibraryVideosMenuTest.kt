package app.library.obsalin

import android.content.Intent
import android.net.Uri
import android.view.View
import app.repository.TestApp
import app.ui.listeners2.MusicVideoSortPreferences
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Library tab's music videos page: its sort button's sheet orders the list as chosen, the
 * video menu of a downloaded video shares the video's file, a paid video offers the purchase, and
 * a video's artist opens the artist's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibraryVideosMenuTest {
    @get:Rule val testApp = TestApp(prefs = mapOf("storage_type" to "Internal"))

    @Before
    fun setUp() = testApp.onServerOnly {
        videoRepository.toggleVideoInLibrary("v2")
        videoRepository.toggleVideoInLibrary("v1")
    }

    /** The bottom bar's Library item, then the videos tab, until the page lists [count] videos. */
    private fun openVideosPage(count: Int): LibraryObsaLinFragment {
        val main = testApp.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        testApp.idle()
        val library = main.navHost.childFragmentManager.primaryNavigationFragment as LibraryFragment
        library.binding.libraryTabLayout.getTabAt(4)!!.select()
        val page = { library.childFragmentManager.fragments.filterIsInstance<LibraryObsaLinFragment>().firstOrNull() }
        testApp.idleUntil { (page()?.mVideosAdapter?.itemCount ?: 0) == count }
        return page()!!
    }

    private fun titles(page: LibraryObsaLinFragment) = page.mVideosAdapter.items.map { it.title }

    /** The page's row of [videoId], its list laid out at [width] x [height]. */
    private fun row(page: LibraryObsaLinFragment, videoId: String, width: Int = 1080, height: Int = 1920): View {
        val list = page.getBinding().musicVideoRecyclerView
        list.measure(width, height)
        list.layout(0, 0, width, height)
        return list.findViewHolderForAdapterPosition(page.mVideosAdapter.items.indexOfFirst { it.videoId == videoId })!!.itemView
    }

    /** The stream screen is started with [videoId]. */
    private fun assertStreamOpens(videoId: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        testApp.idleUntil { started = app.nextStartedActivity; started?.hasExtra("item") == true }
        assertEquals(videoId, started!!.getParcelableExtra<com.valnodex.data.local.models.music_video.MusicVideoEntity>("item")!!.videoId)
    }

    @Test
    fun sortSheetOrdersTheVideosAsChosen() {
        val page = openVideosPage(2)

        fun sortBy(type: (MusicVideoSortPreferences) -> View, order: (MusicVideoSortPreferences) -> View) {
            page.getBinding().filterButton.performClick()
            testApp.idle()
            val sheet = page.childFragmentManager.fragments.filterIsInstance<MusicVideoSortPreferences>().single()
            type(sheet).performClick()
            order(sheet).performClick()
            sheet.binding.save.performClick()
            testApp.idle()
        }

        sortBy({ it.binding.sortWithTitle }, { it.binding.orderWithAsc })
        assertEquals(listOf("Morning Light (Live)", "Northbound (Official Video)"), titles(page))
        sortBy({ it.binding.sortWithTitle }, { it.binding.orderWithDesc })
        assertEquals(listOf("Northbound (Official Video)", "Morning Light (Live)"), titles(page))
        // The choice is kept: the sheet opens on it and the next load sorts the same way.
        assertEquals(MusicVideoSortPreferences.SortOrder.Descending, page.libraryViewModel.sortOrder)
    }

    @Test
    fun videoMenuSharesTheDownloadedVideo() {
        val page = openVideosPage(2)

        // The row's download button downloads v1 (the catalogue's free video); the row then offers its menu.
        row(page, "v1").findViewById<View>(R.id.download_video_button)!!.performClick()
        testApp.idleUntil { page.mVideosAdapter.items.first { it.videoId == "v1" }.isDownloaded }
        val video = page.mVideosAdapter.items.first { it.videoId == "v1" }
        assertTrue(java.io.File(video.videoPath!!).length() > 0)
        testApp.idle()
        row(page, "v1").findViewById<View>(R.id.video_more)!!.performClick()
        testApp.idle()
        val sheet = page.childFragmentManager.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<View>(R.id.share_file)!!.performClick()

        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Morning Light (Live) by ${video.artists} - Sparse", share.getStringExtra(Intent.EXTRA_TEXT))
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.valnodex.provider", stream.authority)
        assertEquals(java.io.File(video.videoPath!!).name, stream.lastPathSegment)
    }

    /** v2, the catalogue's paid video, tapped by the unpaid account: the purchase sheet, and no failure message. */
    @Test
    fun aPaidVideoOpensThePurchaseSheet() {
        val page = openVideosPage(2)
        val main = page.requireActivity() as MainActivity
        row(page, "v2").performClick()
        testApp.idleUntil { main.packagesSheet?.isAdded == true }
        assertNotNull("the purchase sheet is shown", main.packagesSheet?.takeIf { it.isAdded })
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** In landscape (the linear adapter) a tapped row locks taps while it loads; the purchase sheet ends that, so the next row plays. */
    @Test
    @Config(qualifiers = "land")
    fun afterThePurchaseSheetAnotherVideoStillPlays() {
        val page = openVideosPage(2)
        val main = page.requireActivity() as MainActivity
        row(page, "v2", 1920, 1080).performClick()
        testApp.idleUntil { main.packagesSheet?.isAdded == true }
        row(page, "v1", 1920, 1080).performClick()
        assertStreamOpens("v1")
    }

    /** A row's artist opens the artist's screen with no picture: the video's is not the artist's. */
    @Test
    fun aVideosArtistOpensTheArtistWithoutTheVideosPicture() {
        val page = openVideosPage(2)
        val video = page.mVideosAdapter.items.first { it.videoId == "v1" }
        row(page, "v1").findViewById<View>(R.id.video_artist)!!.performClick()
        testApp.idle()
        val artist = (page.requireActivity() as MainActivity).navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        assertEquals(video.artistId, artist.args.artistId)
        assertEquals("", artist.args.photo)
    }

    /** A video whose file is deleted leaves the page, and a search typed afterwards does not bring it back. */
    @Test
    fun aRemovedVideoStaysOutOfALaterSearch() {
        val page = openVideosPage(2)
        runBlocking { page.libraryViewModel.downloadRepository.onDeleteVideoFile(page.mVideosAdapter.items.first { it.videoId == "v1" }) }
        testApp.idle()
        assertEquals(listOf("Northbound (Official Video)"), titles(page))
        page.getBinding().searchInput.setText("Morning")
        testApp.idle()
        assertEquals(emptyList<String>(), titles(page))
    }

    @Test
    fun copyRowBringsAMovedVideoBackIntoTheAppsFolder() {
        val main = testApp.launch(MainActivity::class.java)
        // v1 as the move row leaves it: its file is in the shared Movies collection.
        val app = RuntimeEnvironment.getApplication()
        val moved = Uri.parse("content://media/external/video/media/7")
        shadowOf(app.contentResolver).registerInputStream(moved, "video bytes".byteInputStream())
        val dao = testApp.graph.database.obsaLinDao()
        runBlocking { dao.insertDownloadedVideo(DownloadedVideos("v1", moved.toString(), "Morning Light.mp4", "ar1", "Lina Marlow",
            "Lina Marlow", 200, false, "", "", "Morning Light (Live)", "video", true, 1L, true)) }

        main.mainViewModel.copySingleVideoToInternal("v1")
        val copied = java.io.File(app.filesDir, "video/Morning Light.mp4")
        testApp.idleUntil { runBlocking { dao.getDownloadedVideo("v1") }!!.path == copied.absolutePath }
        assertEquals(copied.absolutePath, runBlocking { dao.getDownloadedVideo("v1") }!!.path)
        assertEquals("video bytes", copied.readText())
    }

    /** A tapped video not yet downloaded locks the rows while its stream loads: a tap on another row does nothing, and the first video opens. */
    @Test
    fun aLoadingVideoLocksTheOtherRows() {
        val page = openVideosPage(2)
        row(page, "v1").performClick()
        row(page, "v2").performClick()
        assertTrue("v2's tap is not taken", row(page, "v2").findViewById<View>(R.id.item_loading_progress)!!.visibility != View.VISIBLE)
        assertStreamOpens("v1")
    }

    /** A row's download button while the server can't be reached: the failure is told, not dropped. */
    @Test
    fun aDownloadThatCantReachTheServerSaysSo() {
        val page = openVideosPage(2)
        testApp.server.stop()
        row(page, "v1").findViewById<View>(R.id.download_video_button)!!.performClick()
        testApp.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failed_to_load), ShadowToast.getTextOfLatestToast())
    }
}
