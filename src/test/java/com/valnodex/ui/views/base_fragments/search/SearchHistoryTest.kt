package com.valnodex.ui.views.base_fragments.search

import android.os.Looper
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The search tab's recent searches: "clear recent searches" empties the history, on the server too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchHistoryTest {
    @get:Rule val app = TestApp()

    private fun openSearch(main: MainActivity): SearchFragment {
        main.binding.bottomNavigation!!.findViewById<android.view.View>(R.id.main_nav_search)!!.performClick()
        app.idle()
        return main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
    }

    /** Runs the main looper's clock on (the search field waits 700 ms after typing) until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        // Unlike advancing the clock first, this checks [done] before each step, so a condition
        // that already holds costs no looper time.
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun clearRecentSearchesEmptiesTheHistory() {
        val main = app.launch(MainActivity::class.java)
        var search = openSearch(main)
        // A typed search puts its first hit into the history, which an empty field lists.
        search.binding.searchView.setText("light")
        // More than one item means the search has returned hits, not only a history row.
        runUntil { search.searchAdapter!!.items.size > 1 }
        search.binding.searchView.setText("")
        // One item with the field empty is the single history entry.
        runUntil { search.searchAdapter!!.items.size == 1 }
        assertEquals(1, search.searchAdapter!!.items.size)
        assertEquals(android.view.View.VISIBLE, search.binding.clearRecentSearchesButton.visibility)

        search.binding.clearRecentSearchesButton.performClick()
        runUntil { search.searchAdapter!!.items.isEmpty() }
        assertTrue(search.searchAdapter!!.items.isEmpty())
        // The server kept none: the tab opened again asks for the history and gets an empty list.
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_today
        app.idle()
        search = openSearch(main)
        // An empty list while the history is still loading would pass trivially, so the wait ends
        // only after loading.
        runUntil { !search.searchViewModel.searchStateFlow.value.isLoading }
        assertTrue(search.searchAdapter!!.items.isEmpty())
    }
}
