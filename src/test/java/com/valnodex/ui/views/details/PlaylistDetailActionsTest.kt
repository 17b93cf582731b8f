/*
 * Opens the public playlist pl1 through an app link (`playlist=pl1` in MainActivity's "app_link"
 * extra) and waits for its four songs before each action. Play all is checked on the player that
 * testApp.playerService() exposes. The clone and download-all tests instead mark PlaybackService
 * unbindable and check the playlist database and Fetch's group for pl1. The failed-fetch test
 * wraps PlaylistApi in a java.lang.reflect.Proxy, so that only getSongByIds fails.
 */
package com.valnodex.ui.views.details

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.media3.common.MediaItem
import app.playlist.detail.getPlaylistDetail
import app.repository.TestApp
import app.repository.PlaylistRepository
import app.util.Failure
import app.util.Success
import com.valnodex.data.remote.main.PlaylistApi
import net.ellazo.ApiResult
import java.io.IOException
import java.lang.reflect.Proxy
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The public playlist detail, opened by an app link (`playlist=<id>` in MainActivity's
 * "app_link" extra): play all hands its songs to the PlaybackService's player, and clone from the
 * more menu makes the user a playlist with the same songs on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlaylistDetailActionsTest {
    @get:Rule val testApp = TestApp(bindPlayer = true)

    /**
     * Re-read from the graph on each access.
     */
    private val component get() = testApp.graph.component

    /**
     * Each pass advances the main looper 50 ms, checks done, and only then sleeps 20 ms real time,
     * for up to 200 passes. On timeout it returns silently, and the caller's assertions report the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    private fun openPlaylistLink(): Pair<MainActivity, PlayListDetailFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("app_link", "playlist=pl1")
        val main = testApp.launch(MainActivity::class.java, intent)
        testApp.idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as PlayListDetailFragment
        // pl1 lists four songs; the tests below rely on that count.
        idleUntil { fragment.songsAdapter.songs.size == 4 }
        return main to fragment
    }

    @Test
    fun playAllSendsThePlaylistToThePlayer() {
        val service = testApp.playerService()
        val (main, fragment) = openPlaylistLink()
        // Waits for MainActivity's MediaController to connect before play all is pressed.
        idleUntil { main.mediaController != null }
        assertNotNull("controller connected", main.mediaController)
        fragment.binding.detailHeader.performClick()
        var playing: MediaItem? = null
        // Waits until the player has a current item and holds all four songs.
        idleUntil { playing = service.player.currentMediaItem; playing != null && service.player.mediaItemCount == 4 }
        assertEquals(fragment.songsAdapter.songs.first().songId, playing!!.mediaId)
        // The player's queue must match the adapter's songs, id for id and in the same order.
        assertEquals(fragment.songsAdapter.songs.map { it.songId }, (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId })
    }

    @Test
    fun cloneFromTheMenuMakesTheUserAPlaylistWithItsSongs() {
        val app = RuntimeEnvironment.getApplication()
        // The binding to PlaybackService fails here, so no player runs during the clone.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        val fragment = openPlaylistLink().second
        fragment.binding.detailMore.performClick()
        testApp.idle()
        // The more menu is the last fragment added to the child fragment manager.
        val menu = fragment.childFragmentManager.fragments.last() as DialogFragment
        menu.requireView().findViewById<android.view.View>(R.id.clone_playlist)!!.performClick()
        val dao = component.appDatabaseProvider.get().playlistDao()
        // The copy is any stored playlist other than pl1 that has pl1's title "Rainy Day Mix".
        idleUntil { runBlocking { dao.getPlaylists() }.any { it.playlistId != "pl1" && it.title == "Rainy Day Mix" } }
        val copy = runBlocking { dao.getPlaylists() }.first { it.playlistId != "pl1" && it.title == "Rainy Day Mix" }
        val repository = component.playlistRepositoryImplProvider.get()
        // The cast to Success throws ClassCastException if either playlist fails to load, so the
        // comparison runs only on loaded song lists.
        val songs = { id: String -> runBlocking { (repository.getPlaylistDetail(id, null) as Success).value.songsList.map { it.songId } } }
        assertEquals(songs("pl1"), songs(copy.playlistId))
        // The message shows after the request returns (the copy is stored before), once: the state lets it go.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.playlist_cloned_successfully) }
        assertEquals(app.getString(R.string.playlist_cloned_successfully), ShadowToast.getTextOfLatestToast())
        // A null messageId shows the view model cleared the message after the toast, so it is not
        // shown again.
        assertNull(fragment.playlistViewModel.uiState.value.messageId)
    }

    /** Download all: the songs' links come in one request and each song given one gets a Fetch request in the playlist's group. */
    @Test
    fun downloadAllQueuesThePlaylistsSongsInItsGroup() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        // The read-media permissions are already held when download all is pressed.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")
        val fragment = openPlaylistLink().second
        fragment.binding.detailDownloadAll.performClick()
        // The demo account is free: the server gives no link for the paid song s4, so it gets no download.
        val free = fragment.songsAdapter.songs.map { it.songId } - "s4"
        var grouped = emptySet<String>()
        idleUntil {
            // The playlist's Fetch group is keyed by the String hashCode of its id. Every tag is
            // required to be non-null.
            component.fetchProvider.get().getDownloadsInGroup("pl1".hashCode()) { list -> grouped = list.map { it.tag!! }.toSet() }
            // Waits only until the counts match; the assertion below then checks that the ids
            // themselves are the same.
            grouped.size == free.size
        }
        assertEquals(free.toSet(), grouped)
    }

    /** The playlist's songs never come back (the connection drops): the playlist fails to load rather than loading without them. */
    @Test
    fun aPlaylistWhoseSongsCannotBeFetchedFailsToLoad() {
        val api = component.playlistRepositoryImplProvider.get().playlistApi
        val dropsSongs = Proxy.newProxyInstance(PlaylistApi::class.java.classLoader, arrayOf(PlaylistApi::class.java)) { _, method, args ->
            if (method.name == "getSongByIds") ApiResult.NetworkErrorResult(IOException("connection reset")) else method.invoke(api, *args)
        } as PlaylistApi
        val playlists = component.playlistRepositoryImplProvider.get()
        // The graph's database and songUseCases, with the app cache directory as storage, so only
        // the API differs from a normal repository.
        val repository = PlaylistRepository(dropsSongs, testApp.graph.database, playlists.songUseCases, RuntimeEnvironment.getApplication().cacheDir)
        // The whole load must be a Failure, rather than a playlist loaded without its songs.
        assertTrue(runBlocking { repository.getPlaylistDetail("pl1", null) } is Failure)
    }
}
