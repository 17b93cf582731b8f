package app.mainactivity

import android.view.View
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import ui.hilt.SongActionDelegate
import app.playlist.ui.PlaylistAdapter
import app.repository.TestApp
import app.repository.createPlaylist
import app.ui.dialog.PlaylistPickerDialog
import app.util.Success
import android.content.Context
import android.net.ConnectivityManager
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Adding a catalogue song to a playlist from MainActivity, signed in with the stand-in's demo
 * account that owns one playlist and follows another: the picker lists the user's own playlists,
 * and the one tapped holds the song on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AddToPlaylistTest {
    @get:Rule val app = TestApp()

    private lateinit var playlistId: String

    @Before
    fun setUp() {
        val repository = app.graph.component.playlistRepositoryImplProvider.get()
        // The cast fails the setup if the repository returns anything but Success. The new
        // playlist starts with s2, so the song added later must come after it.
        playlistId = runBlocking { (repository.createPlaylist(CreatePlaylistRequest("Road Songs", listOf("s2"))) as Success).data }.playlistId
        // Another owner's playlist the user follows: songs can't be added to it.
        runBlocking { app.graph.database.playlistDao().insertPlaylist(Playlist("pl1", "Rainy Day Mix", "", "", "", true, false, "", false, "")) }
    }

    /** The song menu of a catalogue song, and its add-to-playlist row tapped. */
    private fun openMenuRow(main: MainActivity) {
        main.showSongMenu(Song("s1", "", "", "", "", 0, "Morning Light", "Demo Artist", ""))
        // The menu is taken only once it is resumed, so requireView has a view to search.
        val menu = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SongActionDelegate>().firstOrNull { it.isResumed } }!!
        menu.requireView().findViewById<View>(R.id.add_to_playlist)!!.performClick()
    }

    @Test
    fun theSongGoesToThePlaylistPickedInThePicker() {
        val main = app.launch(MainActivity::class.java)
        openMenuRow(main)
        val picker = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PlaylistPickerDialog>().firstOrNull { it.isResumed } }!!
        val row = app.waitFor { picker.binding.playlistsRecyclerView.findViewHolderForAdapterPosition(0) } as PlaylistAdapter.PreviewPlaylistViewHolder
        // Only one row shows: the followed playlist pl1 is not offered, only the user's own.
        assertEquals(1, picker.binding.playlistsRecyclerView.adapter!!.itemCount)
        assertEquals("Road Songs", row.binding.title.text.toString())
        row.itemView.performClick()

        // takeIf keeps waiting until the server holds both songs. The order shows s1 appended
        // after s2.
        assertEquals(listOf("s2", "s1"), app.waitFor { app.server.playlistSongs(playlistId).takeIf { it.size == 2 } })
    }

    /** Offline the menu's add-to-playlist row only shows a message: no picker opens. */
    @Test
    fun offlineNoPickerOpens() {
        val main = app.launch(MainActivity::class.java)
        // The network is dropped after launch, so only the menu tap sees the offline state.
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        openMenuRow(main)
        // The assertion is about something absent, so there is nothing to wait for. A fixed wait
        // of 20 × 50 ms lets any picker appear first.
        for (i in 0 until 20) { app.idle(); Thread.sleep(50) }
        assertTrue(main.supportFragmentManager.fragments.none { it is PlaylistPickerDialog })
    }
}
