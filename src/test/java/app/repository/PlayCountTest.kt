package app.repository

import android.content.Context
import androidx.room.Room
import app.core.AesKt
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.main.VideoApi
import com.valnodex.utils.AppPreference
import di.modules.RetrofitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A downloaded song played twice (PlaySongsListJob / PlaySongsAction): its play count and last-played time are saved. */
@RunWith(RobolectricTestRunner::class)
class PlayCountTest {
    @Test
    fun eachPlayOfADownloadedSongIsCounted() {
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // No call reaches the server here: the APIs only fill the constructors.
        val retrofit = RetrofitProvider.provideRetrofit(OkHttpClient())
        val songApi = retrofit.create(SongApi::class.java)
        val repository = DownloadRepository(context.filesDir, null, null, context.contentResolver, database,
            SongRepository(songApi, AesKt(), preference, database),
            VideoRepository(retrofit.create(VideoApi::class.java), database.obsaLinDao(), preference, AesKt()), preference, songApi)
        runBlocking {
            database.songDownloadInfoDao().insertDownloadInfo(SongDownloadInfo("s1", "/music/s1.mp3", "s1.mp3", "ar1", "al1", "", "", 0L, "T", "A", "", true, 0L))
            val before = System.currentTimeMillis()
            repository.updatePlayCount("s1")
            repository.updatePlayCount("s1")
            val info = database.songDownloadInfoDao().getDownloadInfo("s1")!!
            assertEquals(2, info.playedCount)
            assertTrue(info.lastPlayed >= before)
            // A song with no download info is left alone.
            assertNull(repository.updatePlayCount("nope"))
        }
        database.close()
    }
}
