package com.valnodex.ui.views.base_fragments.library

import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.component.AppComponent
import app.repository.getSongsByIds
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer
import ui.library.songs.UserSongsViewModel

/**
 * The songs tab's ordering: songs matching the search come first, then the sort type orders them,
 * and descending reverses the whole list; the songs read from the database carry their download info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibrarySongsSortTest {
    /**
     * The server starts when the test class is instantiated, so its base URL exists before the
     * test saves it; it is stopped after each test.
     */
    private val server = SparseServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun queryMatchesComeFirstAndDescendingReversesTheTitleOrder() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the base URL is stored before the component graph
        // below is used.
        prefs.edit().putString("base_url", server.baseUrl()).commit()
        // Binding to these services returns false under Robolectric instead of reaching a service
        // that does not run here.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val viewModel = UserSongsViewModel(graph.appDatabaseProvider.get(), graph.appPreferenceProvider.get(), graph.songUseCasesProvider.get(),
            graph.networkHelperProvider.get(), graph.downloadRepositoryProvider.get(), graph.songRepositoryProvider.get())
        runBlocking {
            // The cast throws if login does not succeed, so a failed login stops the test here
            // rather than at a later assertion.
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
            // Loads s1, s3 and s4, the three songs the view model lists below.
            graph.songRepositoryProvider.get().getSongsByIds(MultipleIDsRequest(listOf("s1", "s3", "s4")))

            // getFilteredSongs reads these keys on each call, so the later switch to "desc" takes
            // effect without a new view model.
            prefs.edit().putString("user_songs_sort_type", "title").putString("user_songs_sort_order", "asc").commit()
            // "light" matches Morning Light only: it comes first, the others follow by title.
            assertEquals(listOf("Morning Light", "City of Rain", "Low Water"), viewModel.getFilteredSongs("light").map { it.title })

            prefs.edit().putString("user_songs_sort_order", "desc").commit()
            // With no query, ascending by title is City of Rain, Low Water, Morning Light, and
            // descending is exactly that order reversed.
            assertEquals(listOf("Morning Light", "Low Water", "City of Rain"), viewModel.getFilteredSongs().map { it.title })

            // The list read from the database (the search cleared, a sort saved) carries the
            // songs' download info, as the flow's does: a downloaded song shows as downloaded.
            graph.appDatabaseProvider.get().songDownloadInfoDao().insertDownloadInfo(
                SongDownloadInfo("s1", "/music/s1.mp3", "s1.mp3", "ar1", "al1", "", "", 0L, "Morning Light", "Lina Marlow", "", true, 0L, isDownloaded = true))
            // Only s1 has a download row, so exactly one song is flagged as downloaded.
            assertEquals(listOf("s1"), viewModel.getFilteredSongs().filter { it.isDownloaded }.map { it.songId })
        }
    }
}
