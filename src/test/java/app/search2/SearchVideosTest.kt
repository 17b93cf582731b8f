package app.search2

import app.repository.TestApp
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Search tab's deep search: a word that finds nothing shows the server's message; the songs' all results list every song. Its videos section: a searched word lists the catalogue's music videos; a row's download button writes the video's file (a paid one's offers the purchase) and the video menu adds it to the library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchVideosTest {
    // The app's storage is picked (internal), as the user does before a first download.
    @get:Rule val app = TestApp(prefs = mapOf("storage_type" to "Internal"))

    /** The Search tab with [word] searched by the keyboard's search action (the deep search: results in sections): MainActivity and the search screen. */
    private fun deepSearch(word: String): Pair<MainActivity, SearchFragment> {
        val main = app.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.findViewById<android.view.View>(R.id.main_nav_search)!!.performClick()
        app.idle()
        val search = main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
        search.binding.searchView.setText(word)
        search.binding.searchView.onEditorAction(3)
        return main to search
    }

    /** [deepSearch], and its videos section. */
    private fun searchVideos(word: String): Triple<MainActivity, SearchFragment, SearchObsaLinComponent?> {
        val (main, search) = deepSearch(word)
        return Triple(main, search, app.waitFor { search.binding.videoContainer.getChildAt(0) as SearchObsaLinComponent? })
    }

    /** A deep search that finds nothing shows the server's message, and it stays. */
    @Test
    fun aDeepSearchWithNoResultsShowsItsMessage() {
        val (_, search) = deepSearch("zzzz")
        app.idleUntil { search.binding.errorView.visibility == android.view.View.VISIBLE }
        app.idle()
        assertEquals(android.view.View.VISIBLE, search.binding.errorView.visibility)
        assertEquals("Nothing was found for \"zzzz\"", search.binding.errorText.text.toString())
    }

    /** The songs section shows five; its all-results button opens every song found (eight). */
    @Test
    fun theSongsAllResultsListEverySong() {
        // Both words stand in each song's title, album or artist: all eight songs are found.
        val (main, search) = deepSearch("a r")
        val songs = app.waitFor { search.binding.songContainer.getChildAt(0) }!!
        songs.findViewById<android.view.View>(R.id.component_all_results)!!.performClick()
        app.idle()
        val all = main.navHost.childFragmentManager.primaryNavigationFragment as DeepSearchAllResultFragment
        assertEquals(8, all.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    @Test
    fun searchedVideosAreListedDownloadedAndAddedToTheLibrary() {
        val (_, search, videos) = searchVideos("light")
        assertNotNull("the videos section is shown", videos)
        assertEquals(listOf("Morning Light (Live)"), videos!!.videosAdapter.items.map { (it as MusicVideoEntity).title })

        // The row's download button downloads the video: Fetch's stand-in writes its file.
        app.idleUntil { videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.download_video_button)!!.performClick()
        app.idleUntil { runBlocking { app.graph.database.obsaLinDao().getDownloadedVideo("v1") } != null }
        val downloaded = runBlocking { app.graph.database.obsaLinDao().getDownloadedVideo("v1") }
        assertNotNull("the video is recorded as downloaded", downloaded)
        assertTrue(java.io.File(downloaded!!.path).length() > 0)
        // The row's more button opens the video menu; its "add to library" row stores the video.
        assertEquals(null, runBlocking { app.graph.database.obsaLinDao().getMusicVideo("v1") })
        videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.video_more)!!.performClick()
        app.idle()
        val sheet = search.childFragmentManager.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.add_to_library)!!.performClick()
        app.idleUntil { runBlocking { app.graph.database.obsaLinDao().getMusicVideo("v1") } != null }
        assertEquals("Morning Light (Live)", runBlocking { app.graph.database.obsaLinDao().getMusicVideo("v1") }?.title)
        // The repository's video listeners tell the section, so the row's menu now offers the removal.
        app.idleUntil { (videos!!.videosAdapter.items[0] as MusicVideoEntity).isInLibrary }
        assertEquals(true, (videos!!.videosAdapter.items[0] as MusicVideoEntity).isInLibrary)
    }

    /** A paid video's download button, for an unpaid account: the server refuses its file (403) and the purchase sheet opens. */
    @Test
    fun aPaidVideosDownloadOffersThePurchase() {
        val (main, _, videos) = searchVideos("northbound")
        app.idleUntil { videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        videos!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.download_video_button)!!.performClick()
        app.idleUntil { main.packagesSheet?.isAdded == true }
        assertNotNull("the purchase sheet is shown", main.packagesSheet?.takeIf { it.isAdded })
    }

    /** A new search replaces the videos section: the repository no longer tells the discarded one of video changes. */
    @Test
    fun aNewSearchLetsTheRepositoryGoOfTheOldVideosSection() {
        val (_, search, shown) = searchVideos("light")
        assertNotNull("the videos section is shown", shown)
        val videos: app.listeners.MusicVideoCallbacks = shown!!
        val repository = search.searchViewModel.downloadRepository
        app.idleUntil { repository.videoListeners.containsValue(videos) }
        assertTrue("the section listens to the repository's videos", repository.videoListeners.containsValue(videos))

        search.binding.searchView.setText("northbound")
        search.binding.searchView.onEditorAction(3)
        val next = app.waitFor { (search.binding.videoContainer.getChildAt(0) as SearchObsaLinComponent?)?.takeIf { it !== videos } }
        assertEquals(listOf("Northbound (Official Video)"), next!!.videosAdapter.items.map { (it as MusicVideoEntity).title })
        assertFalse("the discarded section is no longer told of video changes", repository.videoListeners.containsValue(videos))
    }
}
