/*
 * Checks that tapping a song row in MyLibraryActivity plays that song in the playback service and
 * that the activity's player panel shows its title. The rule binds a real player, and the test
 * waits for the activity's playback fragment before it taps. The shared helper firstMySong selects
 * the songs tab, forces a layout of its list and waits for the first row. The song menu test uses
 * the same helper.
 */
package com.valnodex.ui.views.my_library

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.mylibrary.mysongs.MySongsFragment
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MyLibraryActivity's player panel (tasks.ControllerConnectedListener builds it once PlaybackService
 * is connected): a row tapped in my songs plays in the service, and the panel shows the song.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLibraryPlayTest {
    /**
     * bindPlayer lets the activity connect to the playback service; without it playbackFragment
     * never appears and the wait below runs out.
     */
    @get:Rule val app = TestApp(bindPlayer = true)

    @Before
    fun setUp() = app.onServerOnly { songRepository.toggleAddOrRemoveSongs(listOf("s1"), true) }

    @Test
    fun aTappedSongPlaysInThePlaybackService() {
        val service = app.playerService()
        val activity = app.launch(MyLibraryActivity::class.java)
        // The panel is only built once the service is connected, so the tap must wait for it.
        app.idleUntil { activity.playbackFragment != null }
        val row = app.firstMySong(activity)
        row.performClick()

        // Playback starts asynchronously after the click, so the check polls the player's current
        // item.
        app.idleUntil { service.player.currentMediaItem?.mediaId == "s1" }
        assertEquals("s1", service.player.currentMediaItem?.mediaId)
        assertEquals("Morning Light", activity.binding.playerUi.panelHeaderTitle.text.toString())
    }
}

/** MyLibraryActivity's songs tab selected, then [pick] from the first row of my songs once it gives a view. */
internal fun TestApp.firstMySong(activity: MyLibraryActivity, pick: (View) -> View? = { it }): View {
    val host = activity.supportFragmentManager.findFragmentById(R.id.my_library_fragment_container_view) as NavHostFragment
    val collection = host.childFragmentManager.primaryNavigationFragment as MyCollectionFragment
    collection.getBinding().tabLayout.getTabAt(1)!!.select()
    // waitFor's result is forced non-null, so if it gives up with null the helper throws here.
    return waitFor {
        val page = collection.childFragmentManager.fragments.filterIsInstance<MySongsFragment>().firstOrNull()?.takeIf { it.view != null }
        val list = page?.requireView()?.findViewById<RecyclerView>(R.id.user_songs_recycler_view)
        // Robolectric does not lay the list out by itself; without this measure and a 1080 by 1920
        // layout no view holder exists and position 0 stays null.
        list?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // A null from pick, such as a hidden button, keeps waitFor trying.
        list?.findViewHolderForAdapterPosition(0)?.itemView?.let(pick)
    }!!
}
