/*
 * Tests the Library tab's songs page inside MainActivity under Robolectric. setUp adds three songs
 * through the server side. openSongsPage switches the bottom navigation to the library, selects
 * the songs tab and waits until the adapter holds all three songs. Each test then works on the
 * fragment it returns.
 */
package ui.library.songs

import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.hilt.PlaylistActionDelegate

/**
 * The Library tab's songs page in MainActivity, its library synced from the server's stand-in:
 * the list keeps the server's newest-first order, and the selection's done button opens the
 * selected songs' sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibrarySongsPageTest {
    @get:Rule val testApp = TestApp()

    /** Added to the library one after another: s5 is the newest. */
    @Before
    fun setUp() = testApp.onServerOnly {
        // Each id is added in its own call, in this order, so the first test expects the same ids
        // reversed.
        for (id in listOf("s1", "s3", "s5")) songRepository.toggleAddOrRemoveSongs(listOf(id), true)
    }

    private fun openSongsPage(): LibrarySongsFragment {
        val main = testApp.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        // Lets the navigation commit before the nav host's primary fragment is read and cast to
        // LibraryFragment.
        testApp.idle()
        val library = main.navHost.childFragmentManager.primaryNavigationFragment as LibraryFragment
        // Index 3 is the fourth tab; !! throws if the layout has fewer tabs.
        library.binding.libraryTabLayout.getTabAt(3)!!.select()
        // A lambda, not a value, because the songs fragment may only be attached after the tab
        // switch settles.
        val page = { library.childFragmentManager.fragments.filterIsInstance<LibrarySongsFragment>().firstOrNull() }
        // Waits for all three seeded songs, so no test runs against an earlier, shorter list.
        testApp.idleUntil { page()?.songAdapter?.songs?.size == 3 }
        return page()!!
    }

    @Test
    fun syncedLibraryListsTheNewestSongFirst() {
        assertEquals(listOf("s5", "s3", "s1"), openSongsPage().songAdapter.songs.map { it.songId })
    }

    @Test
    fun selectDoneOpensTheSelectedSongsSheet() {
        val page = openSongsPage()
        page.binding.selectionMode.performClick()
        page.binding.selectAll.performClick()
        page.binding.selectDone.performClick()
        // Lets the sheet fragment be added before it is looked up.
        testApp.idle()
        // single() fails on zero sheets as well as on more than one.
        val sheet = page.childFragmentManager.fragments.filterIsInstance<PlaylistActionDelegate>().single()
        // selectAll picked all three seeded songs, so the sheet counts 3.
        assertEquals("3", sheet.binding.itemsCount!!.text.toString())
    }

    @Test
    fun clearButtonStaysWhileTextRemains() {
        val page = openSongsPage()
        page.binding.searchInput.setText("Mo")
        // Deleting index 1 to 2 of "Mo" leaves "M", so the field is not yet empty.
        page.binding.searchInput.text!!.delete(1, 2)
        assertEquals(android.view.View.VISIBLE, page.binding.clearSearch.visibility)
    }

    @Test
    fun selectDoneLeavesSelectionModeWithoutItsDoneButton() {
        val page = openSongsPage()
        // Done is clicked without selecting any song first.
        page.binding.selectionMode.performClick()
        page.binding.selectDone.performClick()
        assertEquals(android.view.View.GONE, page.binding.selectDone.visibility)
    }
}
