/*
 * Runs a library song download from end to end on TestAppGraph and SparseServer. The song use case
 * asks the server for the song's link and queues the file on the graph's Fetch instance. A
 * FetchListener records the outcome, and onSongDownloadCompleted is then called by hand with the
 * finished download's id to update the database. The second test only creates the empty download
 * record and checks which folder its path points to. Each test builds its own graph and stores its
 * database so tearDown can close it.
 */
package app.data.song

import android.os.Looper
import app.repository.AddEmptyDownloadedInfoCoroutine
import app.repository.TestAppGraph
import app.repository.onSongDownloadCompleted
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer
import java.io.File

/**
 * A song download from the library: FetchSongUrlAndDownload (from the app's AppComponent) gets the song's link from the server stand-in, the Fetch stand-in writes the file, and the
 * completion (MainViewModel's part: onSongDownloadCompleted) marks the song downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class SongDownloadTest {
    private lateinit var server: SparseServer
    /**
     * Set by each test from its own graph, then closed in tearDown before the server stops.
     */
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        server = SparseServer().start()
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    @Test
    fun freeSongDownloadsIntoItsFileAndIsMarkedDownloaded() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.signIn()
        database = graph.database
        val downloadRepository = graph.downloadRepository
        val fetch = graph.fetch
        val fetchSongUrlAndDownload = graph.songUseCases.fetchAndDownloadSong

        val completed = mutableListOf<Download>()
        val failed = mutableListOf<Throwable?>()
        // The listener is added before the download is queued, so neither callback can be missed;
        // only onCompleted and onError record anything.
        fetch.addListener(object : FetchListener {
            override fun onAdded(download: Download) {}
            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
            override fun onWaitingNetwork(download: Download) {}
            override fun onCompleted(download: Download) { completed.add(download) }
            override fun onError(download: Download, error: Error, throwable: Throwable?) { failed.add(throwable) }
            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
            override fun onPaused(download: Download) {}
            override fun onResumed(download: Download) {}
            override fun onCancelled(download: Download) {}
            override fun onRemoved(download: Download) {}
            override fun onDeleted(download: Download) {}
        })

        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "")
        // first() takes the flow's first emission; the test expects a null first part and true as
        // the second.
        val result = runBlocking { fetchSongUrlAndDownload(song).first() }
        assertNull(result.first)
        assertTrue(result.second)

        // Waits up to ten seconds (100 × 100 ms) for either callback, so a failure ends the wait
        // early and its throwable appears in the message.
        for (i in 0 until 100) {
            if (completed.isNotEmpty() || failed.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue("download failed: $failed", failed.isEmpty())
        assertEquals(1, completed.size)
        // request.file is the path Fetch wrote to; the download info must end up holding the same
        // absolute path.
        val file = File(completed[0].request.file)
        assertTrue(file.exists() && file.length() > 0)

        val paths = mutableListOf<String>()
        // The lambda collects every path it is handed; the test expects exactly one call, with the
        // written file's path.
        runBlocking { downloadRepository.onSongDownloadCompleted(completed[0].id) { _, path -> paths.add(path) } }
        val info = runBlocking { database.songDownloadInfoDao().getDownloadInfo("s1") }!!
        assertTrue(info.isDownloaded)
        assertEquals(file.absolutePath, info.path)
        assertEquals(listOf(file.absolutePath), paths)
        // Completion removes s1 from the pending download list but keeps it in the song table.
        assertFalse(runBlocking { database.downloadListDao().isDownloadExist("s1") })
        assertTrue(runBlocking { database.songDao().isSongExist("s1") })
    }

    @Test
    fun aSongWhoseArtistsHoldASlashGetsItsFileInTheSongsFolder() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        database = graph.database
        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist A/Artist B", "")

        // The coroutine object is invoked at once and returns the path reserved for the song. The
        // slash in its artist field must not create a subfolder, so the parent must be the song
        // folder under cacheDir.
        val path = runBlocking { AddEmptyDownloadedInfoCoroutine(graph.downloadRepository, song)() }
        assertEquals(File(graph.downloadRepository.cacheDir, "song"), File(path).parentFile)
    }
}
