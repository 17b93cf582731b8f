package com.valnodex.ui.views.base_fragments.library.liked_songs

import android.content.Context
import android.os.Looper
import app.repository.TestAppGraph
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.SingleIDRequest
import com.valnodex.ui.views.activity_main.MainActivity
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
import java.io.File

/**
 * The liked songs screen, opened from the library as the app opens it: download all
 * (DownloadAllClickListener) downloads every liked song through the Fetch2 stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LikedSongsDownloadAllTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.baseUrl()).putString("storage_type", "Internal").commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun downloadAllDownloadsEveryLikedSong() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication())
        graph.signIn()
        server.setPaid("demo@example.com")
        runBlocking {
            graph.component.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s2"))
            graph.component.songApiProvider.get().likeUnlikeSong(SingleIDRequest("s5"))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.navController.navigate(R.id.libraryFragment)
        main.navController.navigate(R.id.action_libraryFragment_to_userLikedSongsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val liked = main.navHost.childFragmentManager.primaryNavigationFragment as UserLikedSongsFragment
        val waitFor = { done: () -> Boolean ->
            for (i in 0 until 100) {
                if (done()) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        waitFor { liked.songsAdapter?.songs?.size == 2 }

        liked.binding.detailDownloadAll.performClick()
        var downloads = emptyList<Download>()
        waitFor {
            graph.fetch.getDownloads { downloads = it }
            downloads.size == 2 && downloads.all { it.status == Status.COMPLETED }
        }
        assertEquals(setOf("s2", "s5"), downloads.map { it.tag }.toSet())
        assertTrue(downloads.all { it.status == Status.COMPLETED && File(it.request.file).length() > 0 })
    }
}
