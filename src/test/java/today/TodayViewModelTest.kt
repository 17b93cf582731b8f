package today

import android.os.Build
import android.os.Looper
import app.data.song.SongUseCases
import app.repository.AuthRepository
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.HomeApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repositories.HomeRepository
import stubserver.SparseServer
import usecase.musicvideo.DeleteExtraObsaLinIds
import usecase.musicvideo.FetchVideoUrlAndDownload
import usecase.musicvideo.FindMissingMusicVideoIds
import usecase.musicvideo.LibraryStatusSync
import usecase.musicvideo.LoadMusicVideo
import usecase.musicvideo.VideoUseCases

/**
 * The Today screen's view model, built as RepositoryComponent builds it (HomeRepository as
 * AppComponent's case 4): it shows the home sections the server sends for the user's country.
 */
@RunWith(RobolectricTestRunner::class)
class TodayViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val auth = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        runBlocking { graph.preference.saveLogin((auth.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data) }
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    @Test
    fun showsTheServersHomeSections() {
        val g = graph
        val videoUseCases = VideoUseCases(
            FetchVideoUrlAndDownload(g.downloadRepository, g.videoRepository, g.fetch, g.preference), LoadMusicVideo(g.videoRepository),
            LibraryStatusSync(g.downloadRepository), FindMissingMusicVideoIds(g.database.obsaLinDao()), DeleteExtraObsaLinIds(g.database.obsaLinDao())
        )
        val home = HomeRepository(g.retrofit.create(HomeApi::class.java), g.context.filesDir, g.aes, g.preference, g.songUseCases, videoUseCases)
        val viewModel = TodayViewModel(g.preference, g.songRepository, g.downloadRepository, home, g.songUseCases)

        viewModel.fetchDataFromServer(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.isNewTypeLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the user's country is Iran unless chosen otherwise: the stand-in's iran home
        val state = viewModel.uiState.value
        assertFalse(state.failed)
        val sections = state.items!!.items
        assertEquals(listOf("song" to "Top songs", "playlist" to "Playlists"), sections.map { it.type to it.title })
        assertEquals(listOf("s6", "s2", "s4"), sections[0].songs.map { it.songId })
    }
}
