/*
 * Opens the album detail screen by launching MainActivity with an "app_link" extra of the form
 * album=<id>, then waits in TestApp.idleUntil for a condition on the fragment. It checks that a
 * saved sort persists into a second launch, that download all completes both songs of al2 in a
 * Fetch group, and that a row's cancel ends a transfer the server's audioGate holds. The
 * failed-fetch test builds its own AlbumRepository around a java.lang.reflect.Proxy of AlbumApi.
 * The proxy fails getSongByIds and forwards every other call to the graph's real API.
 */
package com.valnodex.ui.views.details

import android.content.Intent
import app.albumdetail.getAlbumDetail
import app.repository.AlbumRepository
import app.repository.TestApp
import app.util.Failure
import app.ui.listeners.SortOptions
import app.songlist.SongListAdapter
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.valnodex.BaseApplication
import com.valnodex.data.remote.main.AlbumApi
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import kotlinx.coroutines.runBlocking
import net.ellazo.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch

/**
 * The album detail screen, opened by MainActivity from an album link (as a notification opens it),
 * with its view model from the DI graph and the album from the stand-in: its sort sheet reorders
 * the songs and the choice is kept, and download all downloads the album's songs through the
 * Fetch2 stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumExtrasTest {
    @get:Rule val app = TestApp()

    /**
     * The fragment is read right after one idle, so the link must already have navigated to the
     * album detail screen, or the cast fails. The done predicate lets each caller wait for its own
     * state, for example the sorted order on a reopen.
     */
    private fun openAlbum(id: String, done: (AlbumDetailFragment) -> Boolean): AlbumDetailFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=$id")
        val main = app.launch(MainActivity::class.java, intent)
        app.idle()
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        app.idleUntil { done(album) }
        return album
    }

    /**
     * Lets each assertion compare the adapter's current song titles in display order.
     */
    private fun AlbumDetailFragment.titles() = songsAdapter.songs.map { it.title }

    @Test
    fun aChosenSortReordersTheSongsAndIsKeptWhenTheAlbumOpensAgain() {
        // Waits for all three songs, then checks the order in which the album first shows them.
        val album = openAlbum("al1") { it.titles().size == 3 }
        assertEquals(listOf("Morning Light", "Paper Lanterns", "City of Rain"), album.titles())

        album.binding.filterBtn.performClick()
        app.idle()
        // single() fails if there is no SortOptions sheet among the child fragments, or more than
        // one.
        val sheet = album.childFragmentManager.fragments.filterIsInstance<SortOptions>().single()
        sheet.binding.sortWithTitle.performClick()
        sheet.binding.orderWithDesc.performClick()
        sheet.binding.save.performClick()
        // Title descending: "Paper Lanterns" > "Morning Light" > "City of Rain", because P > M >
        // C.
        val byTitleDescending = listOf("Paper Lanterns", "Morning Light", "City of Rain")
        app.idleUntil { album.titles() == byTitleDescending }
        assertEquals(byTitleDescending, album.titles())

        // A new MainActivity opens the album again and waits for the descending order, so the
        // choice outlived the first screen.
        val again = openAlbum("al1") { it.titles() == byTitleDescending }
        assertEquals(byTitleDescending, again.titles())
        again.binding.filterBtn.performClick()
        app.idle()
        val reopened = again.childFragmentManager.fragments.filterIsInstance<SortOptions>().single()
        // The reopened sheet shows the saved type and order, not just the list order.
        assertEquals(SortOptions.SortType.Title to SortOptions.SortOrder.Descending, reopened.sortType to reopened.sortOrder)
    }

    @Test
    fun downloadAllDownloadsEverySongOfTheAlbum() {
        // The paid account gets song links from the server. storage_type is committed
        // synchronously before the album opens, so downloads go to internal storage.
        app.server.setPaid("demo@example.com")
        app.graph.preference.prefs.edit().putString("storage_type", "Internal").commit()
        val album = openAlbum("al2") { it.titles().size == 2 }

        album.binding.detailDownloadAll.performClick()
        var downloads = emptyList<Download>()
        app.idleUntil {
            // Downloads are looked up in the group that album.viewModel.retryCount gives. The
            // callback fills downloads, and the predicate is checked again on each pass.
            app.graph.fetch.getDownloadsInGroup(album.viewModel.retryCount) { downloads = it }
            downloads.size == 2 && downloads.all { it.status == Status.COMPLETED }
        }
        // Each download's tag is a song id, so this checks that exactly al2's two songs were
        // downloaded.
        assertEquals(setOf("s4", "s5"), downloads.map { it.tag }.toSet())
        assertTrue(downloads.all { it.status == Status.COMPLETED && File(it.request.file).length() > 0 })
    }

    /** The album's songs never come back (the connection drops): the album fails to load rather than loading without them. */
    @Test
    fun anAlbumWhoseSongsCannotBeFetchedFailsToLoad() {
        val api = app.graph.component.albumApiProvider.get()
        // Every AlbumApi call except getSongByIds is forwarded by reflection to the real API;
        // getSongByIds returns a NetworkErrorResult.
        val dropsSongs = Proxy.newProxyInstance(AlbumApi::class.java.classLoader, arrayOf(AlbumApi::class.java)) { _, method, args ->
            if (method.name == "getSongByIds") ApiResult.NetworkErrorResult(IOException("connection reset")) else method.invoke(api, *args)
        } as AlbumApi
        val albums = app.graph.component.playlistRepositoryProvider.get()
        // The database, songUseCases and storageDir come from the graph, so only the API differs
        // from a normal repository.
        val repository = AlbumRepository(dropsSongs, app.graph.database, albums.songUseCases, albums.storageDir)
        // The whole load must be a Failure, rather than a Success that simply has no songs.
        assertTrue(runBlocking { repository.getAlbumDetail("al1", null) } is Failure)
    }

    /** A song's download started from its row and cancelled there while its transfer waits: it is dropped, not completed. */
    @Test
    fun aSongsDownloadCancelledFromItsRowDoesNotComplete() {
        app.server.setPaid("demo@example.com")
        app.graph.preference.prefs.edit().putString("storage_type", "Internal").commit()
        val album = openAlbum("al2") { it.titles().size == 2 }
        // row() looks up the first view holder on every call, so a rebound row is not used stale.
        fun row() = (album.binding.detailSongsRecyclerview.findViewHolderForAdapterPosition(0) as SongListAdapter.SongViewHolder).binding
        val songId = album.songsAdapter.songs[0].songId
        var downloads = emptyList<Download>()
        // ofSong asks Fetch for all downloads and keeps those tagged with this song's id. running
        // is true while any of them is QUEUED or DOWNLOADING.
        val ofSong = { app.graph.fetch.getDownloads { downloads = it }; downloads.filter { it.tag == songId } }
        val running = { ofSong().any { it.status == Status.QUEUED || it.status == Status.DOWNLOADING } }
        // The gate is set before the tap, so the song's audio transfer is held from its start.
        app.server.audioGate = CountDownLatch(1)
        row().songAdd.performClick()
        app.idleUntil(running)
        // The gate holds the transfer, so only the row's cancel can end it; once the gate opens,
        // a download still running completes.
        row().downloadingLayout.performClick()
        // After the row's cancel, waits until no download of the song is queued or running.
        app.idleUntil { !running() }
        app.server.audioGate.countDown()
        // Waits again after opening the gate, so any download still alive would have its chance to
        // finish before the assertions.
        app.idleUntil { !running() }
        assertEquals(emptyList<Download>(), ofSong())
        // Beyond Fetch, the song must have no download-list row and no info marked downloaded; a
        // null info counts as not downloaded.
        assertFalse(runBlocking { app.graph.database.downloadListDao().isDownloadExist(songId) })
        assertFalse(runBlocking { app.graph.database.songDownloadInfoDao().getDownloadInfo(songId) }?.isDownloaded == true)
    }
}
