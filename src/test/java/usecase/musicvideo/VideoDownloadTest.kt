package usecase.musicvideo

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.room.Room
import app.core.AesKt
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.repository.VideoRepository
import com.google.gson.JsonParser
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.main.VideoApi
import com.valnodex.utils.AppPreference
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import kotlinx.coroutines.flow.toList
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
import org.robolectric.Shadows.shadowOf
import stubserver.SparseServer
import java.io.File
import java.util.concurrent.TimeUnit

/** A music video download: FetchVideoUrlAndDownload (as AppComponent builds it) gets the video's download link and the Fetch stand-in writes the file. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() { server = SparseServer().start() }

    @After
    fun tearDown() { database.close(); server.stop() }

    @Test
    fun freeVideoDownloadsIntoItsFileAndIsRecorded() {
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        preference.prefs.edit().putBoolean("is_login", true).putString("token", login()).apply()
        // The test sends the Bearer token itself, as AuthenticationInterceptor does.
        val bearer = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + preference.token).build()) }
        val client = OkHttpClientProvider.provideOkHttpClient(DynamicBaseUrlInterceptor(preference), bearer, ConnectionPool(5, 30L, TimeUnit.SECONDS))
        val retrofit = RetrofitProvider.provideRetrofit(client)
        val songApi = retrofit.create(SongApi::class.java)
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val videoRepository = VideoRepository(retrofit.create(VideoApi::class.java), database.obsaLinDao(), preference, AesKt())
        val downloadRepository = DownloadRepository(context.filesDir, context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), context.contentResolver, database,
            SongRepository(songApi, AesKt(), preference, database), videoRepository, preference, songApi)
        // Fetch keeps one instance per namespace for the whole JVM: its own, so the client is this test's.
        val fetch = Fetch.Impl.getInstance(FetchConfiguration.Builder(context.applicationContext)
            .setNamespace("video_download_test").setHttpDownloader(OkHttpDownloader(client)).build())

        val video = MusicVideoEntity("v1", "ar1", "Artist", "Artist", 0, false, "", "2021-05-01", "Morning Light (Live)", "live")
        var forbidden = false
        val messages = runBlocking { FetchVideoUrlAndDownload(downloadRepository, videoRepository, fetch, preference)(video) { forbidden = true }.toList() }
        assertEquals(emptyList<Int>(), messages)
        assertTrue(!forbidden)

        val file = File(video.videoPath!!)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (file.exists() && file.length() > 0) break
            Thread.sleep(100)
        }
        assertTrue(file.exists() && file.length() > 0)
        val row = runBlocking { database.downloadListDao().getDownload("v1") }!!
        assertEquals(video.videoPath, row.path)
        assertEquals(video.videoPath, runBlocking { database.obsaLinDao().getDownloadedVideoInfoToUpdate("v1") }!!.path)
    }

    private fun login(): String {
        val body = """{"email":"demo@example.com","password":"demo1234","device":{"name":"test","uuid":"u-1","model":"robolectric","os":"android"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/sparse/api/v1/account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("token").asString
        }
    }
}
