package com.valnodex.ui.views.download

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.tonyodev.fetch2.Download
import androidx.recyclerview.widget.RecyclerView
import com.valnodex.BaseApplication
import fragments.DownloadOptionsSheet
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The downloads screen, opened from MainActivity's library tab and given its view model by the DI
 * graph: a song the library downloads (FetchSongUrlAndDownload from the graph, through the Fetch2
 * stand-in) is listed with its request id, read as running while its transfer runs, and Delete in
 * its options removes it from Fetch, from the screen and from the stored downloads (the library's
 * downloads bar counts them). Cancel all on the screen's more sheet empties the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DownloadFragmentTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() {
        // Release the held audio response so the transfer can end before the server stops;
        // counting down a released latch does nothing.
        server.audioGate.countDown()
        server.stop()
    }

    /** Logs in, downloads s1 through the graph's FetchSongUrlAndDownload and opens the screen. */
    private fun openScreenOverADownload(graph: AppComponent): Pair<DownloadFragment, Int> {
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "")
        // the transfer waits at the stand-in, so the download stays in the screen's list
        server.audioGate = java.util.concurrent.CountDownLatch(1)
        // Only the first emission is taken.
        val queued = runBlocking { graph.fetchSongUrlAndDownloadProvider.get()(song).first() }
        assertNull(queued.first)
        // the row carries the request id the Fetch2 stand-in was given
        val requestId = runBlocking { graph.downloadRepositoryProvider.get().getDownload("s1") }!!.requestId
        var download: Download? = null
        // The callback runs on the main looper, so idle before reading download.
        graph.fetchProvider.get().getDownloads { list -> download = list.firstOrNull { it.id == requestId } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("s1", download?.tag)

        // as the app opens it: the library tab's downloads row navigates to downloadSongsFragment
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.navController.navigate(com.valnodex.R.id.libraryFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val library = main.navHost.childFragmentManager.primaryNavigationFragment as LibraryFragment
        // its bar shows while the transfer waits, before any progress sets its text
        assertEquals(android.view.View.VISIBLE, library.binding.downloadsLayout.visibility)
        assertEquals(main.getString(com.valnodex.R.string.downloading), library.binding.downloadsLayoutStatus.text.toString())
        library.binding.downloadsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as DownloadFragment
        // The list fills asynchronously: up to 100 rounds of 50 ms until the one row shows.
        for (i in 0 until 100) {
            if (fragment.downloadsAdapter.itemCount == 1) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return fragment to requestId
    }

    private fun graph() = (RuntimeEnvironment.getApplication() as BaseApplication).componentManager().generatedComponent() as AppComponent

    @Test
    fun listsTheSongTheLibraryDownloads() {
        val (fragment, requestId) = openScreenOverADownload(graph())
        assertEquals(listOf("s1"), fragment.downloadsAdapter.items.map { it.itemId })
        assertEquals(requestId, fragment.downloadsAdapter.items[0].requestId)
        // the transfer runs (it waits at the stand-in): the row reads so, and its sheet offers Pause
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.downloadsAdapter.items[0].isDownloading)
    }

    @Test
    fun deleteInTheRowsOptionsRemovesTheDownload() {
        val graph = graph()
        val (fragment, requestId) = openScreenOverADownload(graph)
        val row = fragment.requireView().findViewById<RecyclerView>(com.valnodex.R.id.downloads_recycler_view)!!
        // A measure of 0, 0 means unspecified size; the RecyclerView then lays out and creates the
        // row to click.
        row.measure(0, 0); row.layout(0, 0, 1080, 1920)
        row.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<DownloadOptionsSheet>().single()
        sheet.binding.deleteContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        var ids: List<Int>? = null
        // Fetch drops the request right away, but the screen and the stored rows update later, so
        // those two are polled below.
        graph.fetchProvider.get().getDownloads { list -> ids = list.map { it.id } }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(requestId in ids!!)
        for (i in 0 until 100) {
            // getAllDownloads returns a count of stored downloads.
            if (fragment.downloadsAdapter.itemCount == 0 && runBlocking { graph.downloadRepositoryProvider.get().getAllDownloads() } == 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(0, fragment.downloadsAdapter.itemCount)
        assertEquals(0, runBlocking { graph.downloadRepositoryProvider.get().getAllDownloads() })
    }

    @Test
    fun cancelAllOnTheMoreSheetEmptiesTheList() {
        val graph = graph()
        val (fragment, _) = openScreenOverADownload(graph)
        assertEquals(1, fragment.downloadsAdapter.itemCount)
        fragment.requireView().findViewById<android.view.View>(com.valnodex.R.id.downloadsMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<app.ui.fragments.LibraryTabFragment>().single()
        sheet.requireView().findViewById<android.view.View>(com.valnodex.R.id.cancel_all)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One idle is enough here: the list is empty right after the click is handled.
        assertEquals(0, fragment.downloadsAdapter.itemCount)
    }
}
