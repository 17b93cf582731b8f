package com.valnodex.ui.views.details

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.repository.TestAppGraph
import app.ui.listeners.SortOptions
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.valnodex.BaseApplication
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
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
import java.io.File

/**
 * The album detail screen, opened by MainActivity from an album link (as a notification opens it),
 * with its view model from the DI graph and the album from the stand-in: its sort sheet reorders
 * the songs and the choice is kept, and download all downloads the album's songs through the
 * Fetch2 stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumExtrasTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        graph = TestAppGraph(app)
        graph.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun openAlbum(id: String, done: (AlbumDetailFragment) -> Boolean): AlbumDetailFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "album=$id")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val album = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        waitFor { done(album) }
        return album
    }

    private fun AlbumDetailFragment.titles() = songsAdapter.songs.map { it.title }

    @Test
    fun aChosenSortReordersTheSongsAndIsKeptWhenTheAlbumOpensAgain() {
        val album = openAlbum("al1") { it.titles().size == 3 }
        assertEquals(listOf("Morning Light", "Paper Lanterns", "City of Rain"), album.titles())

        album.binding.filterBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = album.childFragmentManager.fragments.filterIsInstance<SortOptions>().single()
        sheet.binding.sortWithTitle.performClick()
        sheet.binding.orderWithDesc.performClick()
        sheet.binding.save.performClick()
        val byTitleDescending = listOf("Paper Lanterns", "Morning Light", "City of Rain")
        waitFor { album.titles() == byTitleDescending }
        assertEquals(byTitleDescending, album.titles())

        val again = openAlbum("al1") { it.titles() == byTitleDescending }
        assertEquals(byTitleDescending, again.titles())
        again.binding.filterBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = again.childFragmentManager.fragments.filterIsInstance<SortOptions>().single()
        assertEquals(SortOptions.SortType.Title to SortOptions.SortOrder.Descending, reopened.sortType to reopened.sortOrder)
    }

    @Test
    fun downloadAllDownloadsEverySongOfTheAlbum() {
        server.setPaid("demo@example.com")
        graph.preference.prefs.edit().putString("storage_type", "Internal").commit()
        val album = openAlbum("al2") { it.titles().size == 2 }

        album.binding.detailDownloadAll.performClick()
        var downloads = emptyList<Download>()
        waitFor {
            graph.fetch.getDownloadsInGroup(album.viewModel.retryCount) { downloads = it }
            downloads.size == 2 && downloads.all { it.status == Status.COMPLETED }
        }
        assertEquals(setOf("s4", "s5"), downloads.map { it.tag }.toSet())
        assertTrue(downloads.all { it.status == Status.COMPLETED && File(it.request.file).length() > 0 })
    }
}
