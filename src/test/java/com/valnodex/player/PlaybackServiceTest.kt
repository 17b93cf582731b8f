package com.valnodex.player

import android.os.Bundle
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import app.assistant.AudioListeningTracker
import app.assistant.EventEmitter
import app.assistant.PlayerInfoContainer
import app.equalizer.EqualizerSettings
import app.media.PlayerDataSourceFactory
import app.playback.LoadErrorPolicy
import app.playback.StreamUrlResolver
import app.repository.AnalyticsRepository
import app.repository.TestAppGraph
import com.google.gson.JsonParser
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.main.AnalyticsApi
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
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.preference.prefs.edit().putBoolean("is_login", true).putString("token", login(server)).apply()
        val context = graph.context
        val controller = Robolectric.buildService(PlaybackService::class.java)
        val service = controller.get()
        // AppComponent is still pending: PlaybackServiceInjector's fields, built as its cases build them.
        service.injected = true
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(ResolvingDataSource.Factory(PlayerDataSourceFactory(context), StreamUrlResolver(graph.streamUrlManager)))
            .setLoadErrorHandlingPolicy(LoadErrorPolicy())
        service.player = ExoPlayer.Builder(context)
            .setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(), true)
            .setHandleAudioBecomingNoisy(true).setMediaSourceFactory(mediaSourceFactory).setWakeMode(C.WAKE_MODE_NETWORK).build()
        service.appDatabase = graph.database
        service.songUseCases = graph.songUseCases
        service.downloadRepository = graph.downloadRepository
        service.networkHelper = graph.networkHelper
        service.playerInfoContainer = PlayerInfoContainer(null)
        service.playbackEventBus = EventEmitter()
        service.audioListeningTracker = AudioListeningTracker(
            AnalyticsRepository(graph.retrofit.create(AnalyticsApi::class.java), graph.database, graph.preference), graph.preference)
        service.equalizerSettings = EqualizerSettings(graph.preference.prefs)
        service.streamUrlManager = graph.streamUrlManager
        controller.create()

        val info = MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, Bundle.EMPTY)
        val args = Bundle().apply {
            putParcelableArrayList("songs_list", arrayListOf(song("s1"), song("s3"), song("s5")))
            putInt("index", 1)
            putBoolean("shuffle", false)
        }
        service.Callback().onCustomCommand(service.onGetSession(info), info, SessionCommand(PlaybackService.PLAY_SONGS_LIST, Bundle.EMPTY), args)

        val player = service.player
        val urls = graph.streamUrlManager.urlCache
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (player.mediaItemCount == 3 && urls.entryFor("s3").url != null) break
            Thread.sleep(50)
        }
        // Online, the list starts at the chosen song and wraps around.
        assertEquals(listOf("s3", "s5", "s1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("s3", service.playerInfoContainer.currentPlaylist[0].songId)
        // The player opened sparse-stream://song/s3 through StreamUrlManager: the server's link for s3.
        val link = urls.entryFor("s3").url!!
        assertTrue(link, link.startsWith(server.baseUrl() + "/files/audio/s3"))
        controller.destroy()
        graph.database.close()
        server.stop()
    }

    private fun song(id: String) = Song(id, "ar1", "al1", "", "", 30_000L, "Song $id", "Artist", "")

    private fun login(server: SparseServer): String {
        val body = """{"email":"demo@example.com","password":"demo1234","device":{"name":"test","uuid":"u-1","model":"robolectric","os":"android"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/sparse/api/v1/account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("token").asString
        }
    }
}
