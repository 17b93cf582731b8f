package app.repository

import album.usecases.AlbumUseCases
import album.usecases.DeleteExtraAlbumIds
import album.usecases.FindMissingAlbumIds
import android.os.Build
import app.util.Success
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.AlbumApi
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * A library sync as the library screens run it (UserAlbumsViewModel.syncUserAlbums): updatedAt,
 * then the ids, then the extra rows deleted and the missing ones fetched in batches of 100.
 */
@RunWith(RobolectricTestRunner::class)
class LibrarySyncTest {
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
    fun albumSyncLeavesTheDatabaseEqualToTheServersLibrary(): Unit = runBlocking {
        // as AlbumRepositoryProvider and the album use-case providers build them
        val albums = AlbumRepository(graph.retrofit.create(AlbumApi::class.java), graph.database, graph.songUseCases, graph.context.filesDir)
        val useCases = AlbumUseCases(FindMissingAlbumIds(graph.database.albumDao()), DeleteExtraAlbumIds(graph.database.albumDao()))
        // the server's library holds al1 and al3; the device still has al2, dropped elsewhere
        assertTrue((FollowOrUnfollowAlbumCoroutine(albums, "al1")() as Success).value)
        assertTrue((FollowOrUnfollowAlbumCoroutine(albums, "al3")() as Success).value)
        graph.database.albumDao().insertAlbum(Album("al2", "Night Trains", "", "ar2", "", "", "", "", false))

        assertNotNull(AlbumUpdatedAtCheck(albums)())
        val ids = (albums.userUpdatedAlbumCoroutine() as Success).value
        useCases.deleteExtraAlbumIds(ids)
        for (batch in useCases.findMissingAlbumIds(ids).chunked(100)) {
            assertTrue(albums.userAlbumsByIdsCoroutine(MultipleIDsRequest(batch)) is Success)
        }

        assertEquals(setOf("al1", "al3"), ids.toSet())
        assertEquals(ids.toSet(), graph.database.albumDao().getAllAlbumIds().toSet())
        assertEquals("Paper Lanterns", graph.database.albumDao().getAlbum("al1")!!.albumTitle)
    }
}
