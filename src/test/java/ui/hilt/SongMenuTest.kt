/*
 * Tests the song action sheet, SongActionDelegate, first opened from a Library song row's more
 * button in MainActivity and then shown directly for songs in different places. Before each test
 * the server's library gets s1. The first test checks which rows show for a library song that is
 * neither liked nor downloaded. It then taps like and polls both the server's likes list and the
 * local liked-songs table. The second shows one sheet per path and compares the visibility of four
 * file rows.
 */
package ui.hilt

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.repository.TestApp
import app.songlist.SongListAdapter
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.library.songs.LibrarySongsFragment

/**
 * The song menu from MainActivity: a Library song row's more button opens the sheet with the rows
 * that fit the song, and its like row likes the song on the server (MenuActionHandler).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SongMenuTest {
    @get:Rule val app = TestApp()

    @Before
    fun setUp() = app.onServerOnly { songRepository.toggleAddOrRemoveSongs(listOf("s1"), true) }

    /**
     * Returns the first action sheet in the activity's fragment manager, or null if none is
     * present. The last assertion accepts null as a closed sheet.
     */
    private fun sheet(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SongActionDelegate>().firstOrNull()

    @Test
    fun moreButtonOpensTheMenuAndItsLikeRowLikesTheSong() {
        val main = app.launch(MainActivity::class.java)
        app.idle()
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        app.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.content_view) as NavHostFragment
        val library = host.childFragmentManager.primaryNavigationFragment as LibraryFragment
        app.idle()
        // Tab index 3 is the songs page.
        library.binding.libraryTabLayout.getTabAt(3)!!.select()
        val songsTab = { library.childFragmentManager.fragments.filterIsInstance<LibrarySongsFragment>().firstOrNull() }
        // The nullable chain treats a page or adapter not yet created as not ready. An item count
        // of 1 means s1 is listed.
        app.idleUntil { (songsTab()?.binding?.userSongsRecyclerView?.adapter as SongListAdapter?)?.itemCount == 1 }
        val list = songsTab()!!.binding.userSongsRecyclerView
        // Measuring and laying out gives the RecyclerView a size so it binds view holders; without
        // that, findViewHolderForAdapterPosition finds none.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.song_more)!!.performClick()
        app.idleUntil { sheet(main)?.view != null }
        val menu = sheet(main)!!
        assertEquals("s1", menu.song.songId)
        val root = menu.requireView()
        // In the library, not liked, not downloaded.
        assertEquals(View.GONE, root.findViewById<View>(R.id.add_to_songs)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.delete_from_songs)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.im_not_like_it)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.delete_file)!!.visibility)

        root.findViewById<View>(R.id.i_like_it)!!.performClick()
        // Polls the signed-in account's likes on the server until the like request has arrived.
        app.idleUntil { app.server.library("demo@example.com", "likes").isNotEmpty() }
        assertEquals(listOf("s1"), app.server.library("demo@example.com", "likes"))
        app.idleUntil { runBlocking { app.graph.database.likedSongsDao().isSongExist("s1") } }
        assertTrue(runBlocking { app.graph.database.likedSongsDao().isSongExist("s1") })
        // The sheet counts as closed if it is gone from the manager or no longer added.
        assertTrue("the sheet closed", sheet(main) == null || !sheet(main)!!.isAdded)
    }

    /** The file rows show only for a song on the device: move out of the app's folder, or copy into it. */
    @Test
    fun fileRowsFollowWhereTheSongIs() {
        val activity = app.launch(MainActivity::class.java)
        // Each call shows a new sheet tagged with the song's path and reads four rows in this
        // order: share, delete, move to external, copy to internal. Every call uses a different
        // path, so the tag lookup finds that call's sheet.
        fun rows(song: Song): List<Int> {
            SongActionDelegate(song, false, false, false, null) { }.show(activity.supportFragmentManager, song.songPath)
            app.idle()
            val root = activity.supportFragmentManager.findFragmentByTag(song.songPath)!!.requireView()
            return listOf(R.id.share_file, R.id.delete_file, R.id.move_to_external, R.id.copy_to_internal)
                .map { root.findViewById<View>(it)!!.visibility }
        }
        // A song counts as downloaded only when its path is not empty.
        val song = { path: String -> Song("s1", "ar1", "al1", "", "", 1L, "T", "A", "").apply { isDownloaded = path.isNotEmpty(); songPath = path } }
        // A path under the app's filesDir stands for a file inside the app's folder.
        val internal = File(activity.filesDir, "s1.mp3").path
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), rows(song("")))
        // Inside the app's folder, share, delete and move to external show, and copy to internal
        // stays hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows(song(internal)))
        // A file in the public Music folder shows share, delete and copy to internal, while move
        // to external stays hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), rows(song("/storage/emulated/0/Music/s1.mp3")))
    }
}
