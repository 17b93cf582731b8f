package app.data.song

import app.playback.FetchResult
import app.repository.TestAppGraph
import com.valnodex.data.local.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/** The stream links of a play list's songs: FetchStreamLinksBatch (AppComponent case 33) decrypts them into playable links. */
@RunWith(RobolectricTestRunner::class)
class StreamLinksTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() { server = SparseServer().start() }

    @After
    fun tearDown() { database.close(); server.stop() }

    @Test
    fun songListLinksDecryptIntoPlayableLinks() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.signIn()
        database = graph.database
        val batch = graph.songUseCases.fetchStreamLinksBatch

        // The cast fails the test if the batch returns any other result.
        val result = runBlocking { batch.fetchStreamLinks(listOf("s1", "s3")) } as FetchResult.FetchSuccess
        assertEquals(setOf("s1", "s3"), result.links.keys)
        // The expiresAt header (epoch seconds) comes back in milliseconds, about an hour ahead.
        assertTrue(result.expiresAt!! > System.currentTimeMillis() + 3_000_000L)
        for (link in result.links.values) {
            // Each link is fetched for real. A success with a non-empty body shows it decrypted
            // into a working address. The expiry check above allows 3_000_000 ms (50 minutes)
            // against an hour ahead.
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { assertTrue(link, it.isSuccessful && it.body!!.bytes().isNotEmpty()) }
        }
        // A paid song on a free account: the server's 403 inside the encrypted reply.
        assertEquals(FetchResult.LicenseFailure, runBlocking { batch.fetchStreamLinks(listOf("s2")) })
    }
}
