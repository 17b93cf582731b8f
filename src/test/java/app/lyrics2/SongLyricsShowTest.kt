package app.lyrics2

import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.decryptJson
import app.repository.TestAppGraph
import app.core.encryptAes
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import kotlinx.coroutines.runBlocking
import net.ellazo.ApiResult
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The lyrics of a song: the request is encrypted with the user's token, the stand-in's encrypted
 * reply is decrypted the way SongRepository.fetchSongLyrics does (still pending in app/repository),
 * and LyricsAdapter shows the synced lines in a RecyclerView.
 */
@RunWith(RobolectricTestRunner::class)
class SongLyricsShowTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun syncedLyricsOfASongDecryptAndShow() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        graph.signIn()
        val preference = graph.preference
        val songApi = graph.retrofit.create(SongApi::class.java)

        val song = JsonObject().apply { addProperty("id", "s1"); addProperty("artists", "Artist"); addProperty("title", "Morning Light") }
        val request = encryptAes(JsonObject().apply { add("song", song) }.toString(), preference.getCryptoKey())
        @Suppress("UNCHECKED_CAST")
        val reply = runBlocking { songApi.getSongLyric(request) } as ApiResult.SuccessResult<ResponseBody>
        val json = decryptJson(reply.body.string(), preference.getCryptoKey())
        val lyrics = Gson().fromJson(json, SongLyricsEntity::class.java)

        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 800, 2000) })
        val adapter = LyricsAdapter(40f, 48f, Typeface.DEFAULT, Typeface.DEFAULT)
        list.adapter = adapter
        adapter.setLyrics(lyrics, object : LyricsAdapter.LyricsCallback {
            override fun setSublineVisibility(visibility: Int) {}
            override fun showPlainLyrics(lyrics: String) {}
            override fun onLyricSeek(position: Int, milliseconds: Long) {}
        })
        list.measure(800, 2000)
        list.layout(0, 0, 800, 2000)

        assertEquals(3, adapter.itemCount)
        val shown = (0 until adapter.itemCount).map {
            (list.findViewHolderForAdapterPosition(it) as LyricsAdapter.LyricViewHolder).binding.lyric.text.toString()
        }
        assertEquals(listOf("The morning light is on the wall", "And I can hear you call", "Open up the window wide"), shown)
    }
}
