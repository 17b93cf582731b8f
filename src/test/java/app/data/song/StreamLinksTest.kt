package app.data.song

import android.content.Context
import app.core.AesKt
import app.playback.FetchResult
import app.repository.SongRepository
import com.google.gson.JsonParser
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.main.SongApi
import com.valnodex.utils.AppPreference
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer
import java.util.concurrent.TimeUnit
import androidx.room.Room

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
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        preference.prefs.edit().putBoolean("is_login", true).putString("token", login()).apply()
        // The test sends the Bearer token itself, as AuthenticationInterceptor does.
        val bearer = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + preference.token).build()) }
        val client = OkHttpClientProvider.provideOkHttpClient(DynamicBaseUrlInterceptor(preference), bearer, ConnectionPool(5, 30L, TimeUnit.SECONDS))
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val songRepository = SongRepository(RetrofitProvider.provideRetrofit(client).create(SongApi::class.java), AesKt(), preference, database)
        val batch = FetchStreamLinksBatch(songRepository, preference)

        val result = runBlocking { batch.fetchStreamLinks(listOf("s1", "s3")) } as FetchResult.FetchSuccess
        assertEquals(setOf("s1", "s3"), result.links.keys)
        // The expiresAt header (epoch seconds) comes back in milliseconds, about an hour ahead.
        assertTrue(result.expiresAt!! > System.currentTimeMillis() + 3_000_000L)
        for (link in result.links.values) {
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { assertTrue(link, it.isSuccessful && it.body!!.bytes().isNotEmpty()) }
        }
        // A paid song on a free account: the server's 403 inside the encrypted reply.
        assertEquals(FetchResult.LicenseFailure, runBlocking { batch.fetchStreamLinks(listOf("s2")) })
    }

    private fun login(): String {
        val body = """{"email":"demo@example.com","password":"demo1234","device":{"name":"test","uuid":"u-1","model":"robolectric","os":"android"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/sparse/api/v1/account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("token").asString
        }
    }
}
