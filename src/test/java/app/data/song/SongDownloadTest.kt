package app.data.song

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.room.Room
import app.core.AesKt
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.repository.VideoRepository
import app.repository.onSongDownloadCompleted
import com.google.gson.JsonParser
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.main.VideoApi
import com.valnodex.utils.AppPreference
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * A song download from the library: FetchSongUrlAndDownload (built as AppComponent case 12 builds
 * it) gets the song's link from the server stand-in, the Fetch stand-in writes the file, and the
 * completion (MainViewModel's part: onSongDownloadCompleted) marks the song downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class SongDownloadTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        server = SparseServer().start()
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    @Test
    fun freeSongDownloadsIntoItsFileAndIsMarkedDownloaded() {
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        preference.prefs.edit().putBoolean("is_login", true).putString("token", login()).apply()

        // The test sends the Bearer token itself, as AuthenticationInterceptor does.
        val bearer = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + preference.token).build())
        }
        val okHttpClient = OkHttpClientProvider.provideOkHttpClient(DynamicBaseUrlInterceptor(preference), bearer,
            ConnectionPool(5, 30L, TimeUnit.SECONDS))
        val retrofit = RetrofitProvider.provideRetrofit(okHttpClient)
        val songApi = retrofit.create(SongApi::class.java)
        val aes = AesKt()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val songRepository = SongRepository(songApi, aes, preference, database)
        val videoRepository = VideoRepository(retrofit.create(VideoApi::class.java), database.obsaLinDao(), preference, aes)
        val downloadRepository = DownloadRepository(context.filesDir, context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), context.contentResolver, database,
            songRepository, videoRepository, preference, songApi)
        val fetch = Fetch.Impl.getInstance(FetchConfiguration.Builder(context.applicationContext)
            .setNamespace("fetch_app_namespace").setHttpDownloader(OkHttpDownloader(okHttpClient)).build())
        val toggleSongInLibrary = ToggleSongInLibrary(songRepository, downloadRepository, fetch)
        val fetchSongUrlAndDownload = FetchSongUrlAndDownload(songRepository, downloadRepository, preference, fetch, toggleSongInLibrary)

        val completed = mutableListOf<Download>()
        val failed = mutableListOf<Throwable?>()
        fetch.addListener(object : FetchListener {
            override fun onAdded(download: Download) {}
            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
            override fun onWaitingNetwork(download: Download) {}
            override fun onCompleted(download: Download) { completed.add(download) }
            override fun onError(download: Download, error: Error, throwable: Throwable?) { failed.add(throwable) }
            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
            override fun onPaused(download: Download) {}
            override fun onResumed(download: Download) {}
            override fun onCancelled(download: Download) {}
            override fun onRemoved(download: Download) {}
            override fun onDeleted(download: Download) {}
        })

        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "")
        val result = runBlocking { fetchSongUrlAndDownload(song).first() }
        assertNull(result.first)
        assertTrue(result.second)

        for (i in 0 until 100) {
            if (completed.isNotEmpty() || failed.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue("download failed: $failed", failed.isEmpty())
        assertEquals(1, completed.size)
        val file = File(completed[0].request.file)
        assertTrue(file.exists() && file.length() > 0)

        val paths = mutableListOf<String>()
        runBlocking { downloadRepository.onSongDownloadCompleted(completed[0].id) { _, path -> paths.add(path) } }
        val info = runBlocking { database.songDownloadInfoDao().getDownloadInfo("s1") }!!
        assertTrue(info.isDownloaded)
        assertEquals(file.absolutePath, info.path)
        assertEquals(listOf(file.absolutePath), paths)
        assertFalse(runBlocking { database.downloadListDao().isDownloadExist("s1") })
        assertTrue(runBlocking { database.songDao().isSongExist("s1") })
    }

    private fun login(): String {
        val body = """{"email":"demo@example.com","password":"demo1234","device":{"name":"test","uuid":"u-1","model":"robolectric","os":"android"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/sparse/api/v1/account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("token").asString
        }
    }
}
