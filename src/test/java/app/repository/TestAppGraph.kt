package app.repository

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.room.Room
import app.core.AesKt
import app.core.AuthManager
import app.data.song.DeleteExtraSongIds
import app.data.song.FetchSongLyric
import app.data.song.FetchSongUrl
import app.data.song.FetchSongUrlAndDownload
import app.data.song.FetchStreamLinksBatch
import app.data.song.FindMissingSongIds
import app.data.song.SetSongDownloadInfo
import app.data.song.SongUseCases
import app.data.song.ToggleSongInLibrary
import app.media2.NetworkHelper
import app.playback.StreamUrlManager
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.AuthenticationInterceptor
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.main.VideoApi
import com.valnodex.utils.AppPreference
import dagger.internal.DoubleCheck
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The app's singletons built the way AppComponent builds them (its cases 0, 7-13, 16 and the
 * repository cases), with Room in memory and the base_url preference on the server's stand-in.
 */
class TestAppGraph(val context: Application, baseUrl: String) {
    val preference = AppPreference().apply {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        setBaseUrl(baseUrl)
    }
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    val aes = AesKt()
    val networkHelper = NetworkHelper(context)

    // case 9: the stream-URL manager is handed over as a lazy handle
    val authManager = AuthManager(preference, context, DoubleCheck.lazy(Provider { streamUrlManager }))
    val okHttpClient = OkHttpClientProvider.provideOkHttpClient(
        DynamicBaseUrlInterceptor(preference),
        AuthenticationInterceptor(preference, authManager),
        ConnectionPool(5, 30L, TimeUnit.SECONDS)
    )
    val retrofit = RetrofitProvider.provideRetrofit(okHttpClient)

    val songApi: SongApi = retrofit.create(SongApi::class.java)
    val songRepository = SongRepository(songApi, aes, preference, database)
    val videoRepository = VideoRepository(retrofit.create(VideoApi::class.java), database.obsaLinDao(), preference, aes)
    val downloadRepository = DownloadRepository(
        context.filesDir, context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), context.contentResolver, database,
        songRepository, videoRepository, preference, songApi
    )
    // Fetch keeps one instance a namespace for the whole JVM: a namespace of its own keeps this
    // graph's client (and its stopped server) out of the next test's Fetch
    val fetch: Fetch by lazy {
        Fetch.Impl.getInstance(
            FetchConfiguration.Builder(context.applicationContext)
                .setNamespace("fetch_app_namespace_" + System.identityHashCode(this))
                .setHttpDownloader(OkHttpDownloader(okHttpClient)).build()
        )
    }
    val songUseCases: SongUseCases by lazy {
        val toggleSongInLibrary = ToggleSongInLibrary(songRepository, downloadRepository, fetch)
        SongUseCases(
            FetchSongUrlAndDownload(songRepository, downloadRepository, preference, fetch, toggleSongInLibrary),
            FetchSongUrl(),
            toggleSongInLibrary,
            FetchSongLyric(songRepository),
            SetSongDownloadInfo(downloadRepository, database.artworkDao(), database.songDao(), database.songDownloadInfoDao(), database.cacheDao()),
            FindMissingSongIds(database.songDao()),
            DeleteExtraSongIds(database.songDao()),
            FetchStreamLinksBatch(songRepository, preference)
        )
    }
    val streamUrlManager: StreamUrlManager by lazy { StreamUrlManager(songUseCases, networkHelper) }
}
