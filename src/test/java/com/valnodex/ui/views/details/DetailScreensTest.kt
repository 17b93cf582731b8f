/*
 * Checks that the album, artist and playlist detail screens load their title and songs from a test
 * server, and that following an artist is recorded both in the local database and through the
 * artist repository. setUp starts the server, points the app's base_url preference at it, keeps
 * the player and Room invalidation services from binding, and saves the login the auth repository
 * returns through the DI graph. open builds MainActivity, navigates to a destination with its
 * arguments, and returns the fragment once the given condition holds or the rounds run out.
 */
package com.valnodex.ui.views.details

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.core.os.bundleOf
import app.component.AppComponent
import app.repository.login
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import app.repository.getArtistDetail
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/** The detail screens, reached through MainActivity's nav controller, injected and given their view models by the DI graph, each opened with a catalogue id: each shows its title and songs from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DetailScreensTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the server's URL is stored before the activity or graph
        // reads it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // Declared unbindable so that binding to PlaybackService fails instead of starting the
        // player during these tests.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        graph = (app as BaseApplication).componentManager().generatedComponent() as AppComponent
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        // runBlocking waits for the login call. The cast to Success throws if login did not
        // succeed, which stops the test in setUp.
        runBlocking {
            graph.appPreferenceProvider.get().saveLogin((graph.authRepositoryProvider.get().login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        }
    }

    private lateinit var graph: AppComponent

    /** Navigates MainActivity's nav controller to the screen and lets the main looper run until [done] holds (5 s at most). */
    private inline fun <reified F : Fragment> open(destination: Int, args: android.os.Bundle, done: (F) -> Boolean): F {
        // setup() takes the activity through create, start and resume before it navigates.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as F
        // Up to 100 rounds of 50 ms. The condition is checked before idling, so a screen that is
        // already done returns at once; if the condition never holds, the fragment is still
        // returned and the assertions report what is missing.
        for (i in 0 until 100) {
            if (done(fragment)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return fragment
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun openedAlbumShowsItsTitleAndSongs() {
        // Waits for both the two songs and the title, since they can arrive separately.
        val fragment = open<AlbumDetailFragment>(R.id.albumDetailFragment, bundleOf("albumId" to "al2", "albumTitle" to "", "albumArtist" to "", "photo" to "",
            "releaseAt" to "", "fromLibrary" to false)) { it.songsAdapter.songs.size == 2 && it.binding.detailAlbumTitle.text.isNotEmpty() }
        assertEquals("Slow Tide", fragment.binding.detailAlbumTitle.text.toString())
        assertEquals(listOf("Low Water", "Harbour Lights"), fragment.songsAdapter.songs.map { it.title })
    }

    /** The artist's songs, a downloaded one marked so (its row offers the menu, not a download). */
    @Test
    fun openedArtistShowsItsNameAndSongs() {
        // Inserts a finished download record for s1 before the screen opens, so the song list
        // marks s1 as downloaded.
        runBlocking { graph.appDatabaseProvider.get().songDownloadInfoDao().insertDownloadInfo(SongDownloadInfo("s1", "/music/s1.mp3", "s1.mp3", "ar1", "al1", "", "", 0L, "T", "A", "", true, 0L, isDownloaded = true)) }
        val fragment = open<ArtistDetailFragment>(R.id.artistDetailFragment, bundleOf("artistId" to "ar1", "name" to "", "photo" to "", "fromLibrary" to false)) {
            it.songsAdapter?.songs?.isNotEmpty() == true
        }
        assertEquals("Lina Marlow", fragment.binding.artistDetailName.text.toString())
        assertEquals(setOf("Morning Light", "Paper Lanterns", "City of Rain"), fragment.songsAdapter!!.songs.map { it.title }.toSet())
        // Only s1 has a download record, so it alone is flagged.
        assertEquals(listOf("s1"), fragment.songsAdapter!!.songs.filter { it.isDownloaded }.map { it.songId })
    }

    @Test
    fun openedPlaylistShowsItsTitleAndSongs() {
        // The order is asserted below, so the four songs must come in the server's order.
        val fragment = open<PlayListDetailFragment>(R.id.playlistDetailFragment, bundleOf("playlistId" to "pl1", "title" to "", "subtitle" to "", "photo" to "",
            "fromLibrary" to false)) { it.songsAdapter.songs.size == 4 && it.binding.detailTitle.text.isNotEmpty() }
        assertEquals("Rainy Day Mix", fragment.binding.detailTitle.text.toString())
        assertEquals(listOf("City of Rain", "Low Water", "Morning Light", "Glass Garden"), fragment.songsAdapter.songs.map { it.title })
    }

    /** Following from the artist screen follows the artist on the server and keeps it in the user's artists. */
    @Test
    fun followingTheArtistAddsItToTheLibrary() {
        val fragment = open<ArtistDetailFragment>(R.id.artistDetailFragment, bundleOf("artistId" to "ar2", "name" to "", "photo" to "", "fromLibrary" to false)) {
            it.viewModel.uiScope.value.detail != null
        }
        fragment.binding.detailFollowOrUnFollow.performClick()
        // followState is null until the follow answer is applied; the loop waits for that.
        for (i in 0 until 100) {
            if (fragment.viewModel.uiScope.value.followState != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, fragment.viewModel.uiScope.value.followState)
        runBlocking {
            // Runs the DAO read on Dispatchers.IO because Room rejects queries on the main thread.
            assertTrue(withContext(Dispatchers.IO) { graph.appDatabaseProvider.get().artistDao().getArtist("ar2") }!!.isFollowing)
            // A fresh read through the artist repository must also report the artist as followed.
            assertTrue((graph.artistRepositoryProvider.get().getArtistDetail("ar2") as Success).data.isFollowing)
        }
    }
}
