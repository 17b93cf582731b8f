/*
 * Drives the album detail screen's selection mode against a local SparseServer. Before each test,
 * setUp starts the server and writes its address into the app's base_url preference, then builds a
 * TestAppGraph and signs in. selectTwoSongs is the path both tests share: it opens the album
 * through the app_link extra, waits for three songs, enters selection mode, taps two rows and
 * returns the sheet opened by the done button. The first test then checks that the server library
 * and the local song table both gain the songs. The second cuts the network first and checks that
 * neither does.
 */
package app.albumdetail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.repository.TestAppGraph
import app.ui.listeners.SongMenu
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The album detail's selection mode, the album opened by MainActivity from an album link: two
 * songs selected, the done button's sheet row goes to MainActivity as an OnSetQueue event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumSelectionTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit() rather than apply() writes the address synchronously, so it is stored before
        // TestAppGraph is built on the next line.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        graph = TestAppGraph(app)
        graph.signIn()
    }

    /**
     * Stopping the server after every test lets the next setUp start a fresh one.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 100 times, draining the main looper and sleeping 50 ms each round, so it gives
     * up after about five seconds without failing; the assertion that follows is what reports a
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Opens album al1, selects its first two songs and opens the done button's sheet. */
    private fun selectTwoSongs(): SongMenu {
        // The app_link extra makes MainActivity go straight to album al1, so the primary
        // navigation fragment read below is the album detail.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=al1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        val list = album.binding.detailSongsRecyclerview
        // The rows only exist once the adapter holds al1's three songs.
        waitFor { album.songsAdapter.songs.size == 3 }
        album.binding.selectionMode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric the list has no size of its own; measuring and laying it out at
        // 1080x1920 binds view holders, so positions 0 and 1 can be found.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The count reads 2 only if each click toggled a different row into the selection.
        assertEquals("2", album.binding.selectedCount.text.toString())
        album.binding.doneFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the done button opened no sheet, or more than one.
        return album.childFragmentManager.fragments.filterIsInstance<SongMenu>().single()
    }

    @Test
    fun addToLibraryAddsTheSelectedSongs() {
        val sheet = selectTwoSongs()
        assertEquals("2", sheet.binding.itemsCount!!.text.toString())
        sheet.binding.addToLibrary.performClick()
        // Waits until both songs reach the server library; the next line checks which two they
        // are, ignoring order.
        waitFor { server.library("demo@example.com", "songs").size == 2 }
        assertEquals(setOf("s1", "s2"), server.library("demo@example.com", "songs").toSet())
        // The songs must also be written to the local song table, not only sent to the server.
        assertTrue(runBlocking { graph.database.songDao().isSongExist("s1") && graph.database.songDao().isSongExist("s2") })
    }

    /** Offline the sheet's download and add to library does nothing (MainActivity skips the PROCESS event). */
    @Test
    fun offlineDownloadAndAddIsSkipped() {
        // The storage type is saved before the screen is built, so it is in place when the sheet's
        // download row is tapped.
        graph.preference.prefs.edit().putString("storage_type", "Internal").commit()
        val sheet = selectTwoSongs()
        // The network is cleared only after the sheet is open, so the selection is already made
        // when connectivity checks start seeing no network.
        shadowOf(sheet.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        sheet.binding.downloadAllAndAddToLibrary.performClick()
        // Nothing can be awaited because the expected result is no change; the loop gives queued
        // work about a second (20 × 50 ms) to run.
        for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(server.library("demo@example.com", "songs").isEmpty())
        // Only s1 is checked in the local table.
        assertTrue(runBlocking { !graph.database.songDao().isSongExist("s1") })
    }
}
