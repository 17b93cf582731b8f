/*
 * Checks that a song report goes out through HomeRepository.reportIssue and reaches the server.
 * setUp starts a SparseServer, points the TestAppGraph's base_url preference at it, and logs the
 * demo account in, saving the session to preferences. The test builds HomeRepository from the
 * graph's singletons and asks the server for the report items of type songs. It then sends one
 * that takes no input and reads back what the server recorded. tearDown closes the database, then
 * stops the server.
 */
package app.report

import android.os.Build
import app.repository.AuthRepository
import app.repository.TestAppGraph
import app.repository.login
import app.repository.reportIssue
import app.util.Success
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.HomeApi
import com.valnodex.data.remote.requests.ReportIssueRequest
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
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
import repositories.HomeRepository
import stubserver.SparseServer
import usecase.musicvideo.DeleteExtraObsaLinIds
import usecase.musicvideo.FetchVideoUrlAndDownload
import usecase.musicvideo.FindMissingMusicVideoIds
import usecase.musicvideo.LibraryStatusSync
import usecase.musicvideo.LoadMusicVideo
import usecase.musicvideo.VideoUseCases

/**
 * An issue picked on the report sheet goes out as MainViewModel's ReportIssueCoroutine sends it
 * (HomeRepository.reportIssue, HomeRepository built as AppComponent case 4 builds it), and the
 * server records it.
 */
@RunWith(RobolectricTestRunner::class)
class ReportIssueTest {
    /**
     * Started afresh in setUp and stopped in tearDown, so no test sees another test's reports.
     */
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val authRepository = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        val device = Device("Robolectric", "report-test-device", Build.MODEL, Build.VERSION.RELEASE)
        // The cast to Success throws if login returns anything else, so setUp fails before any
        // test body runs.
        graph.preference.saveLogin((authRepository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    @Test
    fun aReportIsAcceptedByTheServer(): Unit = runBlocking {
        // Both obsaLin use cases share the DAO of the graph's database; VideoUseCases is used here
        // only to construct HomeRepository.
        val videoUseCases = VideoUseCases(
            FetchVideoUrlAndDownload(graph.downloadRepository, graph.videoRepository, graph.fetch, graph.preference),
            LoadMusicVideo(graph.videoRepository), LibraryStatusSync(graph.downloadRepository),
            FindMissingMusicVideoIds(graph.database.obsaLinDao()), DeleteExtraObsaLinIds(graph.database.obsaLinDao())
        )
        val homeRepository = HomeRepository(graph.retrofit.create(HomeApi::class.java), graph.context.filesDir, graph.aes,
            graph.preference, graph.songUseCases, videoUseCases)

        // the sheet's issues for a song, then one without input as IssueReportHandler sends it
        val issue = homeRepository.api.getReportAvailableItems("songs").body()!!.result!!.first { !it.hasInput }
        // toList suspends until the flow completes and keeps each emitted Resource in order. The
        // empty string is the input text, left blank because the chosen issue has no input.
        val states = homeRepository.reportIssue(ReportIssueRequest("s1", issue.value, "", "songs")).toList()

        // Only the first and last states are checked, so any states emitted between them pass
        // unchecked.
        assertTrue(states.first() is Resource.Loading)
        assertTrue(states.last() is Resource.Success)
        // single() throws unless the server recorded exactly one report, so a missing or repeated
        // send fails here.
        val report = server.reports().single()
        assertEquals("s1", report.get("id").asString)
        assertEquals(issue.value, report.get("value").asString)
        assertEquals("songs", report.get("type").asString)
    }
}
