/*
 * Starts a SparseServer and writes base_url, is_login and a freshly obtained token into
 * app_preferences. It then creates PlaybackService and hands its Callback a PLAY_SONGS_LIST
 * command with three songs and index 1. The main looper is pumped until the player holds three
 * items and the URL cache has a link for s3. The test checks the queue order, the container's
 * playlist and the link's prefix, and the service and server are torn down at the end.
 */
package com.valnodex.player

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import com.google.gson.JsonParser
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.Song
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer
import java.time.Duration

/** A song list sent to PlaybackService with the play-songs-list command, as MainActivity's controller sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlaybackServiceTest {

    @Test
    fun songListIsQueuedFromTheChosenSongAndItsLinkResolves() {
        val server = SparseServer().start()
        // The preferences are written before create(), so they are in place when the service
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.baseUrl()).putBoolean("is_login", true).putString("token", login(server)).commit()
        // The service as the app builds it: onCreate injects it through AppComponent's PlaybackServiceInjector.
        val controller = Robolectric.buildService(PlaybackService::class.java).create()
        val service = controller.get()

        // The same controller info is used to get the session and is then passed to the callback
        // with it.
        val info = MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, Bundle.EMPTY)
        val args = Bundle().apply {
            putParcelableArrayList("songs_list", arrayListOf(song("s1"), song("s3"), song("s5")))
            // Index 1 selects s3, the second song in the list.
            putInt("index", 1)
            putBoolean("shuffle", false)
        }
        // The callback is called directly, with an empty command Bundle and the song list passed
        // as args.
        service.Callback().onCustomCommand(service.onGetSession(info), info, SessionCommand(PlaybackService.PLAY_SONGS_LIST, Bundle.EMPTY), args)

        val player = service.player
        val urls = service.streamUrlManager.urlCache
        // Up to 100 rounds, each advancing the main looper by 100 ms and then sleeping 50 ms of
        // real time for work on other threads.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The loop stops once all three items are queued and s3's URL has resolved.
            if (player.mediaItemCount == 3 && urls.entryFor("s3").url != null) break
            Thread.sleep(50)
        }
        // Online, the list starts at the chosen song and wraps around.
        assertEquals(listOf("s3", "s5", "s1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("s3", service.playerInfoContainer.currentPlaylist[0].songId)
        // The player opened sparse-stream://song/s3 through StreamUrlManager: the server's link for s3.
        val link = urls.entryFor("s3").url!!
        // The link itself is used as the failure message, so a wrong prefix shows the actual
        // value.
        assertTrue(link, link.startsWith(server.baseUrl() + "/files/audio/s3"))
        controller.destroy()
        server.stop()
    }

    /**
     * Only the id, and the title built from it, vary between songs.
     */
    private fun song(id: String) = Song(id, "ar1", "al1", "", "", 30_000L, "Song $id", "Artist", "")

    /**
     * Signs in with a plain OkHttpClient, separate from the app's client, and returns the token
     * field of the JSON reply.
     */
    private fun login(server: SparseServer): String {
        val body = """{"email":"demo@example.com","password":"demo1234","device":{"name":"test","uuid":"u-1","model":"robolectric","os":"android"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/sparse/api/v1/account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("token").asString
        }
    }
}
