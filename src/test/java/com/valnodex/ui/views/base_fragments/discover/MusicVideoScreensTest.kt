package com.valnodex.ui.views.base_fragments.discover

import android.content.Intent
import androidx.media3.common.Player
import app.musicvideo.ui.currentList
import app.repository.TestApp
import app.repository.fetchObsaLin
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.Resource
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The music videos screen in MainActivity lists the stand-in's new videos of the region; a tap on a free one opens the stream screen with the stream url the server gave; the stream screen, started with a video whose stream url the server gave, prepares that stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MusicVideoScreensTest {
    @get:Rule val testApp = TestApp(prefs = mapOf("isIran" to "World"))
    /**
     * A getter, so the graph is read from the rule when used, after the rule has set up the app.
     */
    private val graph get() = testApp.graph.component

    @Test
    fun musicVideosScreenListsTheNewVideos() {
        val main = testApp.launch(MainActivity::class.java)
        val fragment = MusicVideoFragment()
        // Added straight into the activity's content, outside the nav graph. commitNow makes the
        // view exist before the wait.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The page loads from the server. Wait up to 100 × 50 ms for the first items.
        for (i in 0 until 100) {
            if (fragment.videosAdapter.items.isNotEmpty()) break
            testApp.idle()
            Thread.sleep(50)
        }
        // Order is part of the check: v2 comes before v1.
        assertEquals(listOf("v2", "v1"), fragment.videosAdapter.currentList.map { it.videoId })
        // The loading view goes once the page is in.
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById<android.view.View>(com.valnodex.R.id.loading_view)!!.visibility)
        assertEquals(2, fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valnodex.R.id.music_video_recycler_view)!!.adapter!!.itemCount)
    }

    @Test
    fun tappingAFreeVideoOpensItsStream() {
        val main = testApp.launch(MainActivity::class.java)
        val fragment = MusicVideoFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.valnodex.R.id.music_video_recycler_view)!!
        for (i in 0 until 100) {
            if (fragment.videosAdapter.items.isNotEmpty()) break
            testApp.idle()
            Thread.sleep(50)
        }
        // Raw 1080 and 1920 act as UNSPECIFIED measure specs (mode bits 0). The layout call then
        // fixes the bounds at 1080×1920 so view holders are bound.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // v1 is the catalogue's free video
        list.findViewHolderForAdapterPosition(fragment.videosAdapter.currentList.indexOfFirst { it.videoId == "v1" })!!.itemView.performClick()
        // Poll the application's record of started activities for up to about 5 s.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        for (i in 0 until 100) {
            started = app.nextStartedActivity
            if (started != null) break
            testApp.idle()
            Thread.sleep(50)
        }
        assertEquals(StreamMusicVideoActivity::class.java.name, started!!.component!!.className)
        val item = started.getParcelableExtra<com.valnodex.data.local.models.music_video.MusicVideoEntity>("item")!!
        assertEquals("v1", item.videoId)
        // The stand-in's url carries a signed expiry in seconds: the rest of it is the video's stream
        val expected = (runBlocking { graph.videoUseCasesProvider.get().fetchStreamUrl.fetch("v1") } as Success).data
        // Each fetch signs a new url, so two fetches can differ in exp. Only the part before
        // "exp=" is compared.
        assertEquals(expected.substringBefore("exp="), item.streamUrl!!.substringBefore("exp="))
    }

    @Test
    fun streamScreenPreparesTheVideosStream() {
        val video = runBlocking {
            // v1 is the catalogue's free video: a paid one is refused to a free account
            val first = (graph.fileStorageProvider.get().fetchObsaLin(0).first() as Resource.Success).data!!.first { it.videoId == "v1" }
            first.streamUrl = (graph.videoUseCasesProvider.get().fetchStreamUrl.fetch(first.videoId) as Success).data
            first
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), StreamMusicVideoActivity::class.java).putExtra("item", video)
        val activity = testApp.launch(StreamMusicVideoActivity::class.java, intent)
        val player = activity.player
        // The player's item uri is exactly the url passed in the "item" extra.
        assertEquals(video.streamUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Not IDLE: the player has been prepared with the stream.
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
        // Playback starts by itself once the stream is ready.
        assertEquals(true, player.playWhenReady)
    }
}
