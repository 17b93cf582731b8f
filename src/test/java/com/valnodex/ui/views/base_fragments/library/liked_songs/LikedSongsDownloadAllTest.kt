package com.valnodex.ui.views.base_fragments.library.liked_songs

import android.os.Looper
import app.repository.TestApp
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.SingleIDRequest
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The liked songs screen, opened from the library as the app opens it: download all
 * (DownloadAllClickListener) downloads every liked song through the Fetch2 stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LikedSongsDownloadAllTest {
    @get:Rule val app = TestApp(prefs = mapOf("storage_type" to "Internal"))

    /** The paid account likes s2 and s5; the liked songs screen, opened from the Library, lists both. */
    private fun openLikedSongs(): UserLikedSongsFragment {
        app.server.setPaid("demo@example.com")
        runBlocking {
            app.graph.component.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s2"))
            app.graph.component.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s5"))
        }
        val main = app.launch(MainActivity::class.java)
        app.idle()
        main.navController.navigate(R.id.libraryFragment)
        main.navController.navigate(R.id.action_libraryFragment_to_userLikedSongsFragment)
        app.idle()
        val liked = main.navHost.childFragmentManager.primaryNavigationFragment as UserLikedSongsFragment
        app.idleUntil { liked.songsAdapter?.songs?.size == 2 }
        return liked
    }

    @Test
    fun downloadAllDownloadsEveryLikedSong() {
        val liked = openLikedSongs()

        liked.binding.detailDownloadAll.performClick()
        var downloads = emptyList<Download>()
        app.idleUntil {
            app.graph.fetch.getDownloads { downloads = it }
            downloads.size == 2 && downloads.all { it.status == Status.COMPLETED }
        }
        assertEquals(setOf("s2", "s5"), downloads.map { it.tag }.toSet())
        assertTrue(downloads.all { it.status == Status.COMPLETED && File(it.request.file).length() > 0 })
    }

    /** A search typed in the screen's search bar lists a downloaded liked song as downloaded. */
    @Test
    fun searchResultsKeepTheDownloadedMark() {
        val liked = openLikedSongs()
        liked.binding.detailDownloadAll.performClick()
        app.idleUntil { liked.songsAdapter!!.songs.size == 2 && liked.songsAdapter!!.songs.all { it.isDownloaded } }

        liked.binding.searchBtn.performClick()
        liked.binding.searchView.setText("Paper")
        // The search runs once typing has paused for 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        app.idleUntil { liked.viewModel.uiState.value.searchResult != null && liked.songsAdapter!!.songs.size == 1 }
        assertEquals(listOf("s2"), liked.songsAdapter!!.songs.map { it.songId })
        assertTrue(liked.songsAdapter!!.songs.single().isDownloaded)
    }
}
