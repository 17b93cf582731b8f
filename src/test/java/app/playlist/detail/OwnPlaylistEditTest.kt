/*
 * Checks the owner's edits to a playlist and the repository's cache of its detail, each test
 * starting from the one playlist that setUp creates on the server. openOwnPlaylist walks from the
 * Library tab to that playlist's detail. ownerRow opens the more sheet and one of its rows.
 * serverDetail reads the playlist back through the repository, so each check compares the screen
 * or the cache with the server's answer.
 */
package app.playlist.detail

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.library.playlist.UserPlaylistsFragment
import app.repository.PlaylistCoverUpdater
import app.repository.TestApp
import app.repository.createPlaylist
import app.ui.dialog.EditTitleDialog
import app.ui.dialog.SongsDialog
import app.ui.fragments3.CloneActionDelegate
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's own playlist opened from the Library tab's playlists page: the detail's more button
 * opens the owner's menu, whose rename and edit-songs rows change the playlist on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnPlaylistEditTest {
    @get:Rule val testApp = TestApp()

    @Before
    fun setUp() = testApp.onServerOnly {
        // Runs before each test, so the library page shows one playlist (the wait on itemCount ==
        // 1) whose detail lists the two songs s2 and s5 (the wait on size 2).
        component.playlistRepositoryImplProvider.get().createPlaylist(CreatePlaylistRequest("Road Songs", listOf("s2", "s5")))
    }

    private fun RecyclerView.row(position: Int): View {
        // The plain ints act as measure specs in UNSPECIFIED mode with those sizes. Laying the
        // list out creates its view holders; without that the lookup below returns null and the
        // double-bang throws.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The playlist's row on the library's playlists page (after its two header rows). */
    private fun openOwnPlaylist(): PlayListDetailFragment {
        val main = testApp.launch(MainActivity::class.java)
        // Setting selectedItemId switches the bottom bar to the library tab as a tap would.
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        testApp.idle()
        val library = main.navHost.childFragmentManager.primaryNavigationFragment as LibraryFragment
        val page = { library.childFragmentManager.fragments.filterIsInstance<UserPlaylistsFragment>().firstOrNull() }
        testApp.idleUntil { page()?.userPlaylistsAdapter?.itemCount == 1 }
        // Position 2 because the list puts its two header rows before the single playlist row.
        page()!!.binding.userPlaylistsRecyclerView.row(2).performClick()
        testApp.idle()
        val detail = main.navHost.childFragmentManager.primaryNavigationFragment as PlayListDetailFragment
        testApp.idleUntil { detail.songsAdapter.songs.size == 2 }
        return detail
    }

    /** The more button's sheet, then its row [rowId]; the dialog the row opens. */
    private inline fun <reified T> PlayListDetailFragment.ownerRow(rowId: Int): T {
        binding.detailMore.performClick()
        testApp.idle()
        childFragmentManager.fragments.filterIsInstance<CloneActionDelegate>().single().requireView().findViewById<View>(rowId)!!.performClick()
        testApp.idle()
        return childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * The cast to Success throws if the repository returns any other result, so the test stops at
     * the read rather than at a later assertion.
     */
    private fun serverDetail(id: String) =
        (runBlocking { testApp.graph.component.playlistRepositoryImplProvider.get().getPlaylistDetail(id, null) } as Success).value

    @Test
    fun ownerRenamesThePlaylistAndRemovesASong() {
        val detail = openOwnPlaylist()
        val id = detail.navArgs.playlistId

        val rename = detail.ownerRow<EditTitleDialog>(R.id.change_title)
        rename.requireView().findViewById<EditText>(R.id.new_title)!!.setText("Long Road")
        rename.requireView().findViewById<View>(R.id.change_name)!!.performClick()
        // The screen is waited on first, then the server is read back to confirm that the rename
        // reached it.
        testApp.idleUntil { detail.binding.detailTitle.text.toString() == "Long Road" }
        assertEquals("Long Road", serverDetail(id).title)

        val songs = detail.ownerRow<SongsDialog>(R.id.edit_playlist)
        // Row 0 is s2, so deleting it and saving leaves only s5, as the checks below expect.
        songs.binding.songsRecyclerView.row(0).findViewById<View>(R.id.delete_btn)!!.performClick()
        songs.binding.saveChanges.performClick()
        testApp.idleUntil { serverDetail(id).songsList.size == 1 }
        assertEquals(listOf("s5"), serverDetail(id).songsList.map { it.songId })
        assertEquals(listOf("s5"), detail.songsAdapter.songs.map { it.songId })
    }

    /** A new cover sent through the repository's updater: the playlist's cached detail takes it. */
    @Test
    fun aNewCoverReachesTheCachedPlaylistDetail() {
        val id = openOwnPlaylist().navArgs.playlistId
        val repository = testApp.graph.component.playlistRepositoryImplProvider.get()
        // The detail is cached first so the updater has a cached row to change; the check compares
        // the photo it returns with the cached one.
        runBlocking { repository.cacheDao.insertPlaylistDetail(serverDetail(id)) }
        val image = MultipartBody.Part.createFormData("cover.png", "cover.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        val cover = runBlocking { PlaylistCoverUpdater(repository, id.toRequestBody("text/plain".toMediaType()), image).update() } as Success
        assertEquals(cover.value.photo, runBlocking { repository.cacheDao.getPlaylistDetail(id) }!!.photo)
    }

    /** A new order saved while the playlist's detail is cached: the cached detail stays, with the new songs only once. */
    @Test
    fun aNewOrderKeepsTheCachedPlaylistDetailAndRebuildsItsSongs() {
        val detail = openOwnPlaylist()
        val id = detail.navArgs.playlistId
        val repository = testApp.graph.component.playlistRepositoryImplProvider.get()
        runBlocking {
            // Both the detail and its songs are cached before the edit, so the saved order has an
            // existing cache to rebuild.
            repository.cacheDao.insertPlaylistDetail(serverDetail(id))
            detail.playlistViewModel.savePlaylistCache(id, serverDetail(id).songsList)
        }

        val songs = detail.ownerRow<SongsDialog>(R.id.edit_playlist)
        songs.binding.songsRecyclerView.row(0).findViewById<View>(R.id.delete_btn)!!.performClick()
        songs.binding.saveChanges.performClick()
        // loadPlaylistDetail is polled until it sees one song; the list assertion below then fails
        // on any duplicate s5 entry.
        testApp.idleUntil { repository.loadPlaylistDetail(id)?.songsList?.size == 1 }
        val cached = runBlocking { repository.cacheDao.getPlaylistDetail(id) }
        assertEquals(id, cached?.id)
        assertEquals(listOf("s5"), runBlocking { repository.cacheDao.getCacheSongsWithPlaylistId(id) }.map { it.songId })
    }
}
