/*
 * Drives MainActivity's search tab: it types a query, waits until song hits appear, then taps the
 * albums chip and checks that the results now hold only the matching album. waitUntil moves the
 * main looper's clock forward, so the search box's delayed query gets to fire.
 */
package com.valnodex.ui.views.base_fragments.search

import android.os.Looper
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The search tab's filter chips: a chip runs the typed query again with its filter (playlistdetail.DownloadOptionsClickListener's search row). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchFilterChipTest {
    @get:Rule val testApp = TestApp()

    /** The typed query waits out the search box's pause: the looper's clock moves on. */
    private fun waitUntil(done: () -> Boolean) {
        // Runs up to 150 rounds of 100 ms of looper time. If done never holds, the loop returns
        // without failing, and the assertion after it reports the problem.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theAlbumsChipListsOnlyTheMatchingAlbums() {
        val main = testApp.launch(MainActivity::class.java)
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_search
        testApp.idle()
        val search = main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
        search.binding.searchView.setText("paper")
        waitUntil { search.searchAdapter.items.any { it is Song } }

        search.binding.albumsChip.performClick()
        // Both conditions are needed. An empty list also has no Song, so isNotEmpty stops the wait
        // from ending while the filtered results are still loading.
        waitUntil { search.searchAdapter.items.isNotEmpty() && search.searchAdapter.items.none { it is Song } }
        // The cast to Album only holds because the wait excluded songs. Any other item type would
        // throw ClassCastException here.
        assertEquals(listOf("Paper Lanterns"), search.searchAdapter.items.map { (it as Album).albumTitle })
    }
}
