/*
 * Checks MyLibraryActivity end to end against a test app rule that starts it with the songs s1 and
 * s3 added to the account's library. One test opens the my-collection screen, checks its two tabs,
 * selects the songs tab and polls until that tab's adapter holds both library songs. The other
 * tests check that a stored language survives the launch, and that the songs view model applies
 * the stored title-descending sort.
 */
package com.valnodex.ui.views.my_library

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import app.mylibrary.mysongs.MySongsFragment
import app.mylibrary.mysongs.SongLibraryViewModel
import app.repository.TestApp
import app.repository.getSongsByIds
import com.valnodex.data.remote.requests.MultipleIDsRequest
import kotlinx.coroutines.flow.first
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MyLibraryActivity, injected and given its view models by the DI graph: it opens on my collection
 * (playlists and songs tabs), and the songs tab lists the songs of the account's library, synced
 * from the server into an empty device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLibraryActivityTest {
    /**
     * The rule owns the app, its graph and the server, and hands each test a fresh set.
     */
    @get:Rule val app = TestApp()

    /**
     * Runs before every test, so each launch finds s1 and s3 in the library.
     */
    @Before
    fun setUp() = app.onServerOnly { songRepository.toggleAddOrRemoveSongs(listOf("s1", "s3"), true) }

    @Test
    fun opensOnMyCollectionAndItsSongsTabListsTheLibrarySongs() {
        val activity = app.launch(MyLibraryActivity::class.java)
        app.idle()
        // The nav host's primary fragment is the start destination, which must be
        // MyCollectionFragment for the casts to hold.
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_library_fragment_container_view) as NavHostFragment
        val collection = host.childFragmentManager.primaryNavigationFragment as MyCollectionFragment
        val tabs = collection.getBinding().tabLayout
        assertEquals(listOf(activity.getString(R.string.playlists), activity.getString(R.string.musics)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The pager resumes only the page on screen: the songs page loads once its tab is selected.
        tabs.getTabAt(1)!!.select()
        val songsPage = { collection.childFragmentManager.fragments.filterIsInstance<MySongsFragment>().firstOrNull() }
        // Gives null until the songs page is added and has a view; toSet makes the check ignore
        // row order.
        val titles = { songsPage()?.takeIf { it.isAdded && it.view != null }?.songAdapter?.songs?.map { it.title }?.toSet() }
        // Up to 100 rounds of idling and a 50 ms sleep, about five seconds; a timeout is not
        // reported here but by the assertion below.
        for (i in 0 until 100) {
            if (titles()?.size == 2) break
            app.idle()
            Thread.sleep(50)
        }
        assertEquals(setOf("Morning Light", "City of Rain"), titles())
    }

    @Test
    fun openingItKeepsTheChosenLanguage() {
        // commit writes synchronously, so the language is stored before the activity reads it on
        // launch.
        app.graph.preference.prefs.edit().putString("app_language", "fa").commit()
        app.launch(MyLibraryActivity::class.java)
        app.idle()
        assertEquals("fa", app.graph.preference.getAppLanguage())
    }

    @Test
    fun mySongsSortedByTitleDescendingListTheLastTitleFirst() {
        val activity = app.launch(MyLibraryActivity::class.java)
        val viewModel = ViewModelProvider(activity)[SongLibraryViewModel::class.java]
        // The sort preferences are written after launch, so the flow must pick them up while
        // running.
        app.graph.preference.prefs.edit().putString("user_songs_sort_type", "title").putString("user_songs_sort_order", "desc").commit()
        val songs = runBlocking {
            app.graph.songRepository.getSongsByIds(MultipleIDsRequest(listOf("s1", "s3", "s5")))
            // first suspends until an emission holds all three songs, skipping any earlier,
            // shorter lists.
            viewModel.songsFlow.first { it.size == 3 }
        }
        // Descending by title: M before H before C, so Morning Light, Harbour Lights, then City of
        // Rain.
        assertEquals(listOf("Morning Light", "Harbour Lights", "City of Rain"), songs.map { it.title })
    }
}
