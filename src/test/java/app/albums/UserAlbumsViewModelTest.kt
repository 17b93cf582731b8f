package app.albums

import album.usecases.AlbumUseCases
import album.usecases.DeleteExtraAlbumIds
import album.usecases.FindMissingAlbumIds
import android.os.Build
import app.repository.AlbumRepository
import app.repository.AuthRepository
import app.repository.FollowOrUnfollowAlbumCoroutine
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.AlbumApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sort.SortBottomSheetFragment.SortOrder
import sort.SortBottomSheetFragment.SortType
import stubserver.SparseServer

/** The library albums screen's view model: the refresh the screen runs on resume, then a new sort from the sheet. */
@RunWith(RobolectricTestRunner::class)
class UserAlbumsViewModelTest {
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
    fun refreshShowsTheServersAlbumsInTheChosenOrder(): Unit = runBlocking {
        // as RepositoryComponent builds UserAlbumsViewModel
        val albums = AlbumRepository(graph.retrofit.create(AlbumApi::class.java), graph.database, graph.songUseCases, graph.context.filesDir)
        val viewModel = UserAlbumsViewModel(albums, graph.preference, graph.database, graph.networkHelper,
            AlbumUseCases(FindMissingAlbumIds(graph.database.albumDao()), DeleteExtraAlbumIds(graph.database.albumDao())))
        FollowOrUnfollowAlbumCoroutine(albums, "al1")()
        FollowOrUnfollowAlbumCoroutine(albums, "al3")()
        withContext(Dispatchers.IO) { graph.database.clearAllTables() }

        SortAlbumsTask(viewModel, SortType.Title, SortOrder.Ascending, null).invoke(this)
        RefreshAlbumsTask(viewModel, null).invoke(this)
        assertEquals(listOf("Northbound", "Paper Lanterns"), viewModel.userAlbumsFlow.first().map { it.albumTitle })

        SortAlbumsTask(viewModel, SortType.Date, SortOrder.Descending, null).invoke(this)
        assertEquals(listOf("al3", "al1"), viewModel.uiState.value.albums!!.map { it.albumId })
    }
}
