/*
 * Before each test, the server side gets a playlist "Road Songs" holding s1 and s5. The test
 * stores an off download state in Room for that playlist and opens its detail through the nav
 * controller. It waits until the view model has read that state, then uses the download button and
 * the sheet. Finally it polls the download fetcher for the group keyed by the playlist id's
 * hashCode, and the dao for the stored state.
 */
package playlistdetail

import android.view.View
import app.data.mapper.PlaylistMapper
import app.repository.TestApp
import app.repository.createPlaylist
import app.ui.fragments3.PlaylistDownloadStateFragment
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions
import com.valnodex.data.remote.requests.CreatePlaylistRequest
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user's playlist's download button and its download-state sheet: the state is stored per
 * playlist, read when the playlist opens, and the sheet's rows change it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlaylistDownloadStateTest {
    @get:Rule val testApp = TestApp()
    private lateinit var playlist: Playlist

    @Before
    fun setUp() = testApp.onServerOnly {
        // The result is cast to Success, so any other result throws here and fails setup.
        playlist = (component.playlistRepositoryImplProvider.get().createPlaylist(CreatePlaylistRequest("Road Songs", listOf("s1", "s5"))) as Success).data
    }

    /** Auto-download stored off: the button opens the sheet, whose on row stores on and downloads the songs in the playlist's group. */
    @Test
    fun turningAutoDownloadOnFromTheSheetDownloadsThePlaylist() {
        shadowOf(testApp.app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val id = playlist.playlistId
        val dao = testApp.graph.database.playlistDao()
        // The row's first field is id.hashCode(), the same key the fetcher's download group is
        // queried with below.
        runBlocking { dao.insertDownloadState(PlaylistDownloadState(id.hashCode(), id, PlaylistDownloadStateOptions.AutoDownloadStateOff.stateValue)) }
        val main = testApp.launch(MainActivity::class.java)
        main.navController.navigate(R.id.myPlaylistDetailFragment, PlaylistMapper.createPlaylistArgs(playlist, true))
        testApp.idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as MyPlayListDetailFragment
        // Waiting here makes the click act on the stored off state rather than the view model's
        // initial value.
        testApp.idleUntil { fragment.playlistViewModel.downloadState == PlaylistDownloadStateOptions.AutoDownloadStateOff }

        fragment.binding.detailDownloadAll.performClick()
        testApp.idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<PlaylistDownloadStateFragment>().single()
        // The off row is hidden because off is already the stored state.
        assertEquals(View.GONE, sheet.binding.autoDownloadOff.visibility)
        sheet.binding.autoDownloadOn.performClick()

        var grouped = emptySet<String>()
        testApp.idleUntil {
            // The callback replaces grouped with the downloads' tags, which are song ids. The
            // query is repeated on each poll until both songs are in the group.
            testApp.graph.component.fetchProvider.get().getDownloadsInGroup(id.hashCode()) { list -> grouped = list.map { it.tag!! }.toSet() }
            grouped.size == 2
        }
        assertEquals(setOf("s1", "s5"), grouped)
        // The sheet's on row has also written the on state back to the playlist's stored row.
        assertEquals(PlaylistDownloadStateOptions.AutoDownloadStateOn.stateValue, runBlocking { dao.getDownloadState(id) })
    }
}
