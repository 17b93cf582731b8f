/*
 * Drives the library's artists page through MainActivity: the bottom bar's library item, the
 * library tab at index 2, then the resumed UserArtistsFragment. The sort sheet is opened twice.
 * The first save must reach the preferences before the second opening, and the second opening's
 * never mind must leave the stored sort type as saved.
 */
package app.lyrics

import androidx.navigation.fragment.NavHostFragment
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.library.artists.UserArtistsFragment

/**
 * The library artists' sort sheet, opened by the artists page's filter button: its rows pick a
 * sort and order, save stores them and the page sorts by them; never mind keeps the stored ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArtistsSortSheetTest {
    @get:Rule val app = TestApp()

    /**
     * The sheet appears after the click, so the helper waits for a resumed instance; a null from
     * waitFor fails at the !!.
     */
    private fun openSheet(page: UserArtistsFragment): FilterDialogFragment {
        page.binding.filterButton.performClick()
        return app.waitFor { page.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull { it.isResumed } }!!
    }

    @Test
    fun savedSortIsStoredAndNeverMindKeepsIt() {
        val main = app.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        // Lets the navigation to the library run before the nav host is read.
        app.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.content_view) as NavHostFragment
        // The nav host's primary navigation fragment is its current destination.
        val library = host.childFragmentManager.primaryNavigationFragment as LibraryFragment
        library.binding.libraryTabLayout.getTabAt(2)!!.select()
        val page = app.waitFor { library.childFragmentManager.fragments.filterIsInstance<UserArtistsFragment>().firstOrNull { it.isResumed } }!!
        val prefs = app.graph.preference.prefs

        val sheet = openSheet(page)
        sheet.binding.sortWithTitle.performClick()
        sheet.binding.orderWithAsc.performClick()
        sheet.binding.save.performClick()
        // Idles until the sort type is written, then checks type and order together.
        app.idleUntil { prefs.getString("user_artist_sort_type", null) == "alphabetically" }
        assertEquals(listOf("alphabetically", "asc"), listOf(prefs.getString("user_artist_sort_type", null), prefs.getString("user_artist_sort_order", null)))

        val again = openSheet(page)
        // The reopened sheet marks the stored title sort.
        assertEquals(android.view.View.VISIBLE, again.binding.titleCheck.visibility)
        again.binding.sortWithRecentlyAdded.performClick()
        again.binding.neverMind.performClick()
        app.idle()
        assertEquals("alphabetically", prefs.getString("user_artist_sort_type", null))
    }
}
