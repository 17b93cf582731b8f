package app.download.viewmodel

import app.repository.TestAppGraph
import com.valnodex.data.local.models.DownloadList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.SparseServer

/**
 * The downloads screen's view model, built as RepositoryComponent builds it (the screen needs the
 * DI graph): it lists the queued downloads, and deleting one removes it from the list.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    private fun DownloadsViewModel.shown(): List<String> {
        // loading posts from the IO dispatcher; wait for the posting to reach the main looper
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // The first non-null value wins, so a stale list returns at once unless it is cleared.
            _downloads.value?.let { return it.state.map { item -> item.itemId } }
            Thread.sleep(50)
        }
        throw AssertionError("the download list was never posted")
    }

    @Test
    fun listsQueuedDownloadsAndDeletingOneRemovesIt(): Unit = runBlocking {
        // as FetchSongUrlAndDownload records each song it queues
        val queued = listOf("song-1", "song-2").mapIndexed { i, id -> DownloadList(id, "Artist - Song $i", "", "${server.baseUrl()}/files/audio/$id.wav", requestId = i + 1) }
        queued.forEach { graph.downloadRepository.insertDownload(it) }
        val viewModel = DownloadsViewModel(graph.downloadRepository)

        viewModel.loadDownloads()
        assertEquals(setOf("song-1", "song-2"), viewModel.shown().toSet())

        // Cleared so shown() waits for the list posted after the delete instead of returning the
        // earlier one.
        viewModel._downloads.value = null
        viewModel.deleteDownload(queued[0])
        assertEquals(listOf("song-2"), viewModel.shown())
    }
}
