/*
 * Checks the user's own playlists screens in MainActivity against the stub server. Setup signs in
 * and creates Road Songs with s2 and s5 through the repository. openPlaylist navigates to the
 * detail destination with PlaylistMapper's arguments and waits until the detail is shown. The
 * rename and create tests then work through the dialogs and check the result on the server with
 * getPlaylistDetail. The private idleUntil advances the main looper and also sleeps, so background
 * work from the server can finish between checks.
 */
package com.valnodex.ui.views.my_library

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.data.mapper.PlaylistMapper
import app.repository.TestAppGraph
import app.repository.createPlaylist
import app.playlist.MyPlaylistsFragment
import app.playlist.detail.getPlaylistDetail
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/**
 * The user's own playlist, made on the server's stand-in, opened in MainActivity the way the
 * my-playlists list opens it (PlaylistMapper's arguments to myPlaylistDetailFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyPlaylistDetailTest {
    private lateinit var server: SparseServer
    /**
     * Holds the signed-in graph, so the tests can ask the server directly for the result.
     */
    private lateinit var graph: TestAppGraph
    /**
     * The playlist as the server returned it; its id and fields feed the navigation arguments.
     */
    private lateinit var playlist: Playlist

    @Before
    fun setUp() {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.signIn()
        val repository = graph.component.playlistRepositoryImplProvider.get()
        // Casting to Success throws if creation fails, so a broken setup stops the test here.
        playlist = runBlocking { (repository.createPlaylist(CreatePlaylistRequest("Road Songs", listOf("s2", "s5"))) as Success).data }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Up to 200 rounds, each advancing the looper clock 50 ms and sleeping 50 ms, about ten
     * seconds; it never fails itself, so the caller's assertion reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(50)
        }
    }

    private fun openPlaylist(): MyPlayListDetailFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The true flag is passed through PlaylistMapper's arguments, as the list passes it for
        // the user's own playlists.
        main.navController.navigate(R.id.myPlaylistDetailFragment, PlaylistMapper.createPlaylistArgs(playlist, true))
        // Runs the queued navigation, so the nav host's primary fragment is the detail fragment
        // before the cast.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as MyPlayListDetailFragment
        idleUntil { fragment.playlistViewModel.isDetailShown }
        return fragment
    }

    @Test
    fun openedUserPlaylistListsItsSongs() {
        val fragment = openPlaylist()
        assertEquals("Road Songs", fragment.binding.detailTitle.text.toString())
        // The songs are expected in the order they were given at creation, s2 then s5.
        assertEquals(listOf("s2", "s5"), fragment.songsAdapter.songs.map { it.songId })
    }

    /** Rename from the owner's menu: the edit-title dialog's new title reaches the server and the header. */
    @Test
    fun renamingFromTheMenuRenamesThePlaylistOnTheServer() {
        val fragment = openPlaylist()
        fragment.binding.detailMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest child fragment is taken to be the menu just opened.
        val menu = fragment.childFragmentManager.fragments.last() as DialogFragment
        menu.requireView().findViewById<android.view.View>(R.id.change_title)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The change-title row opens a second dialog, which is now the last fragment.
        val dialog = fragment.childFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.new_title)!!.setText("Long Road")
        dialog.requireView().findViewById<android.view.View>(R.id.change_name)!!.performClick()
        // The rename is a server round trip, so the header is polled instead of read at once.
        idleUntil { fragment.binding.detailTitle.text.toString() == "Long Road" }
        assertEquals("Long Road", fragment.binding.detailTitle.text.toString())
        // A fresh read from the server shows that the new title was stored there and not only
        // shown.
        val detail = runBlocking { graph.component.playlistRepositoryImplProvider.get().getPlaylistDetail(playlist.playlistId, null) }
        assertEquals("Long Road", (detail as Success).value.title)
    }

    /** The my-playlists list's new-playlist row: the title typed in its dialog makes the playlist on the server, and the list shows it. */
    @Test
    fun creatingAPlaylistFromTheListMakesItOnTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.myPlaylistsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as MyPlaylistsFragment
        // the list's first load ends before the new playlist is made, so it can't overwrite it
        idleUntil { fragment.userPlaylistsAdapter.playlists.any { it.title == "Road Songs" } }
        val list = fragment.binding.userPlaylistsRecyclerView
        // measure and layout give the list a size, so it binds view holders for the row lookup
        // below.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Position 0 holds the new-playlist row that opens the title dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.playlist_title)!!.setText("Gym Mix")
        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        idleUntil { fragment.userPlaylistsAdapter.playlists.any { it.title == "Gym Mix" } }
        // The created playlist's id comes from the list, since the test has no other reference to
        // it.
        val created = fragment.userPlaylistsAdapter.playlists.first { it.title == "Gym Mix" }
        val detail = runBlocking { graph.component.playlistRepositoryImplProvider.get().getPlaylistDetail(created.playlistId, null) }
        assertEquals("Gym Mix", (detail as Success).value.title)
    }
}
