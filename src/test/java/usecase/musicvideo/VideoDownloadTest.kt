/*
 * Downloads a free music video end to end against a SparseServer. A TestAppGraph built on the
 * server's URL and signed in supplies the repositories, preference and Fetch. The use case's flow
 * is collected to a list, then the test polls until the file has bytes and checks the two database
 * rows. setUp starts the server; tearDown closes the graph's database and stops the server.
 */
package usecase.musicvideo

import android.os.Looper
import app.repository.TestAppGraph
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer
import java.io.File

/** A music video download: FetchVideoUrlAndDownload (on the app's AppComponent singletons) gets the video's download link and the Fetch stand-in writes the file. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() { server = SparseServer().start() }

    @After
    fun tearDown() { database.close(); server.stop() }

    @Test
    fun freeVideoDownloadsIntoItsFileAndIsRecorded() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        // Signs in on the graph whose repositories the use case is then built from.
        graph.signIn()
        database = graph.database
        val preference = graph.preference
        val videoRepository = graph.videoRepository
        val downloadRepository = graph.downloadRepository
        val fetch = graph.fetch

        val video = MusicVideoEntity("v1", "ar1", "Artist", "Artist", 0, false, "", "2021-05-01", "Morning Light (Live)", "live")
        var forbidden = false
        // Invoking the use case returns a flow, collected here to completion; the callback only
        // sets a flag, which must stay false.
        val messages = runBlocking { FetchVideoUrlAndDownload(downloadRepository, videoRepository, fetch, preference)(video) { forbidden = true }.toList() }
        assertEquals(emptyList<Int>(), messages)
        assertTrue(!forbidden)

        // !! fails the test if videoPath is still null once the flow has finished.
        val file = File(video.videoPath!!)
        // Up to 100 turns of about 100 ms, roughly 10 seconds. Each turn runs the main-looper
        // posts, because Fetch reports back on the main thread while it writes the file on its own
        // thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (file.exists() && file.length() > 0) break
            Thread.sleep(100)
        }
        assertTrue(file.exists() && file.length() > 0)
        // Both the download list row and the obsaLinDao row for "v1" must hold the same path as
        // the entity.
        val row = runBlocking { database.downloadListDao().getDownload("v1") }!!
        assertEquals(video.videoPath, row.path)
        assertEquals(video.videoPath, runBlocking { database.obsaLinDao().getDownloadedVideoInfoToUpdate("v1") }!!.path)
    }
}
