/*
 * Builds a SearchViewModel over a local SparseServer, logging in first so a session is saved, then
 * drives runSearch and reads the final value of searchStateFlow. setUp wires one TestAppGraph into
 * the auth, home and Shazam repositories and into one VideoUseCases bundle. tearDown closes the
 * graph's database before stopping the server. Each test calls runSearch and then settle, which
 * pumps the main looper until the view model's current job ends, so the state read afterwards is
 * the finished one.
 */
package app.search

import android.os.Build
import android.os.Looper
import app.repository.AuthRepository
import app.repository.ShazamRepository
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.HomeApi
import com.valnodex.data.remote.main.ShazamApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import model.SearchType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repositories.HomeRepository
import searchtypes.SearchFilter
import stubserver.SparseServer
import usecase.musicvideo.DeleteExtraObsaLinIds
import usecase.musicvideo.FetchVideoUrlAndDownload
import usecase.musicvideo.FindMissingMusicVideoIds
import usecase.musicvideo.LibraryStatusSync
import usecase.musicvideo.LoadMusicVideo
import usecase.musicvideo.VideoUseCases

/**
 * The search screen's view model, built as RepositoryComponent builds it: a deep search fills every
 * section (the keyword search is SearchScreenTest's, through the screen).
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        // The server starts before the graph is built because the graph is given the server's base
        // URL.
        server = SparseServer().start()
        val g = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph = g
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val auth = AuthRepository(g.retrofit.create(AppBaseApi::class.java), g.preference, g.database, g.aes)
        // The login result is cast to Success, so any other result ends setUp with a
        // ClassCastException. runBlocking keeps setUp from returning before the login data is
        // saved to preference.
        runBlocking { g.preference.saveLogin((auth.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data) }
        // One VideoUseCases instance is handed to the home and Shazam repositories and to the view
        // model. Its last two use cases are built on the same obsaLin DAO.
        val videoUseCases = VideoUseCases(
            FetchVideoUrlAndDownload(g.downloadRepository, g.videoRepository, g.fetch, g.preference), LoadMusicVideo(g.videoRepository),
            LibraryStatusSync(g.downloadRepository), FindMissingMusicVideoIds(g.database.obsaLinDao()), DeleteExtraObsaLinIds(g.database.obsaLinDao())
        )
        val home = HomeRepository(g.retrofit.create(HomeApi::class.java), g.context.filesDir, g.aes, g.preference, g.songUseCases, videoUseCases)
        val shazam = ShazamRepository(g.retrofit.create(ShazamApi::class.java), g.aes, g.preference, g.songUseCases, videoUseCases)
        viewModel = SearchViewModel(home, g.songRepository, g.downloadRepository, videoUseCases, g.preference, g.songUseCases, shazam)
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    /**
     * Pumps the main looper every 20 ms while currentJob is active, and stops after 10 seconds at
     * most. A null job ends the loop after one pass. For example, a job that finishes after 300 ms
     * ends the loop after about 15 passes. The final idle runs anything posted to the main thread
     * after the last check.
     */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((viewModel.currentJob?.isActive == true) && System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deepSearchFillsTheSections() {
        viewModel.runSearch("train", SearchType.Deep, SearchFilter.ALL, false)
        settle()
        val state = viewModel.searchStateFlow.value
        assertFalse(state.failed)
        // For "train" the catalogue gives exactly one song. Each !! fails the test if items or its
        // song list is null.
        assertEquals(listOf("Last Train Home"), state.items!!.songEntities!!.map { it.title })
    }

    @Test
    fun aHistoryThatFailsToLoadEndsTheLoading() {
        // The server can't be reached: the history fails, and the spinner gives way to its message.
        server.stop()
        viewModel.runSearch("", SearchType.History, SearchFilter.ALL, false)
        settle()
        val state = viewModel.searchStateFlow.value
        // Both flags are checked because failed alone would not show that the loading state was
        // cleared.
        assertTrue(state.failed)
        assertFalse(state.isLoading)
    }
}
