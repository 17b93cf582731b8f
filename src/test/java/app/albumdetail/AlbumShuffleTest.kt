/*
 * Plays album content through a real PlaybackService and reads the queue back from the service's
 * player. Both tests wait for MainActivity's mediaController to be set before they navigate. The
 * shuffle test compares the queue as a set of ids, since shuffling leaves the order open. The
 * second test runs one tap routine on the album, artist and playlist detail screens. For each
 * screen it finds the song list by walking the view tree, then waits until the tapped row no
 * longer shows as loading.
 */
package app.albumdetail

import androidx.core.os.bundleOf
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.songlist.SongListAdapter
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The album detail's shuffle button sends the album's songs to PlaybackService as one queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumShuffleTest {
    /**
     * Created with bindPlayer set; both tests rely on this when they call playerService().
     */
    @get:Rule val testApp = TestApp(bindPlayer = true)

    @Test
    fun shufflePlaysTheAlbumsSongs() {
        val service = testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        testApp.idleUntil { main.mediaController != null }
        // Only albumId names real data; the other arguments are empty strings or false.
        main.navController.navigate(R.id.albumDetailFragment, bundleOf("albumId" to "al1", "albumTitle" to "", "albumArtist" to "",
            "photo" to "", "releaseAt" to "", "fromLibrary" to false))
        testApp.idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        testApp.idleUntil { fragment.songsAdapter.songs.size == 3 }
        fragment.binding.detailShuffle.performClick()
        // Waiting for exactly three items first means the set comparison below cannot hide extra
        // entries.
        testApp.idleUntil { service.player.mediaItemCount == 3 }
        assertEquals(setOf("s1", "s2", "s3"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }.toSet())
    }

    /**
     * A tapped row loads until PlaybackService says its song started; then the screen lets another
     * row be tapped (the album, artist and playlist detail each listen to the player's events for it).
     */
    @Test
    fun aTappedRowStopsLoadingOnceItsSongStarts() {
        testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        testApp.idleUntil { main.mediaController != null }
        fun tap(destination: Int, args: android.os.Bundle) {
            main.navController.navigate(destination, args)
            testApp.idle()
            val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as Fragment
            // Walks the view tree one level per sequence step and skips the inside of
            // RecyclerViews, so their rows are not searched. ifEmpty returns null once a level has
            // no children, which ends the sequence. The first RecyclerView with a SongListAdapter
            // holding more than two items is taken, which passes over shorter song lists on the
            // screen.
            fun list() = generateSequence<List<android.view.View>>(listOf(fragment.requireView())) { level ->
                level.flatMap { v -> if (v is android.view.ViewGroup && v !is RecyclerView) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
            }.flatten().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is SongListAdapter && it.adapter!!.itemCount > 2 }
            testApp.idleUntil { list() != null }
            val rows = list()!!
            val adapter = rows.adapter as SongListAdapter
            rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
            // Taps the row holding s1 wherever it sits in that screen's order, so the same song is
            // used on all three screens.
            rows.findViewHolderForAdapterPosition(adapter.songs.indexOfFirst { it.songId == "s1" })!!.itemView.performClick()
            // listener3 is cast to SongPlaybackCallbacks to reach the screen's isQueueEmpty check.
            val screen = adapter.listener3 as app.listeners.SongPlaybackCallbacks
            // Both conditions are needed, since before the tap no row is loading either.
            testApp.idleUntil { !screen.isQueueEmpty() && adapter.songs.none { it.isLoading } }
            assertEquals(false, screen.isQueueEmpty())
            assertEquals(emptyList<String>(), adapter.songs.filter { it.isLoading }.map { it.songId })
        }
        // After this first tap the queue is no longer empty, so on the artist and playlist screens
        // the wait rests on the loading flags clearing.
        tap(R.id.albumDetailFragment, bundleOf("albumId" to "al1", "albumTitle" to "", "albumArtist" to "", "photo" to "", "releaseAt" to "", "fromLibrary" to false))
        tap(R.id.artistDetailFragment, bundleOf("artistId" to "ar1", "name" to "", "photo" to "", "fromLibrary" to false))
        tap(R.id.playlistDetailFragment, bundleOf("playlistId" to "pl1", "title" to "", "subtitle" to "", "photo" to "", "fromLibrary" to false))
    }
}
