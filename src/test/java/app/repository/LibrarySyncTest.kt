package app.repository

import app.util.Success
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.remote.requests.MultipleIDsRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A library sync as the library screens run it (UserAlbumsViewModel.syncUserAlbums): updatedAt,
 * then the ids, then the extra rows deleted and the missing ones fetched in batches of 100.
 */
@RunWith(RobolectricTestRunner::class)
class LibrarySyncTest {
    @get:Rule val app = TestApp()

    @Test
    fun albumSyncLeavesTheDatabaseEqualToTheServersLibrary(): Unit = runBlocking {
        val albums = app.graph.component.playlistRepositoryProvider.get()
        val useCases = app.graph.component.albumUseCasesProvider.get()
        // the server's library holds al1 and al3; the device still has al2, dropped elsewhere
        assertTrue((FollowOrUnfollowAlbumCoroutine(albums, "al1")() as Success).value)
        assertTrue((FollowOrUnfollowAlbumCoroutine(albums, "al3")() as Success).value)
        // al2 goes straight into the DAO and never reaches the server, so the sync must delete it.
        app.graph.database.albumDao().insertAlbum(Album("al2", "Night Trains", "", "ar2", "", "", "", "", false))

        // The updatedAt check has to return a value before the ids are fetched, as on the screen.
        assertNotNull(AlbumUpdatedAtCheck(albums)())
        val ids = (albums.userUpdatedAlbumCoroutine() as Success).value
        // Extra rows are deleted before the missing ones are fetched.
        useCases.deleteExtraAlbumIds(ids)
        // Each request carries at most 100 ids. An empty missing list sends no request.
        for (batch in useCases.findMissingAlbumIds(ids).chunked(100)) {
            assertTrue(albums.userAlbumsByIdsCoroutine(MultipleIDsRequest(batch)) is Success)
        }

        assertEquals(setOf("al1", "al3"), ids.toSet())
        assertEquals(ids.toSet(), app.graph.database.albumDao().getAllAlbumIds().toSet())
        assertEquals("Paper Lanterns", app.graph.database.albumDao().getAlbum("al1")!!.albumTitle)
    }
}
