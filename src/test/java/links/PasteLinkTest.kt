/*
 * Checks, with the player bound, that pasting shared song text into the search tab plays that
 * song. The test waits for MainActivity's media controller and opens the search tab. It then puts
 * a two-line text on the clipboard, presses paste, and polls the playback service's player until
 * it has a current item. That item's id must equal the link's item parameter, and the search field
 * must stay empty.
 */
package links

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.media3.common.MediaItem
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search tab's paste button: a pasted share link of a song plays that song (SongDetailPlayCoroutine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PasteLinkTest {
    @get:Rule val app = TestApp(bindPlayer = true)

    @Test
    fun aPastedSongLinkPlaysTheSong() {
        val service = app.playerService()
        val main = app.launch(MainActivity::class.java)
        // Playback goes through the media controller, so the paste is only tried once MainActivity
        // has one.
        app.idleUntil { main.mediaController != null }
        main.binding.bottomNavigation!!.findViewById<android.view.View>(R.id.main_nav_search)!!.performClick()
        app.idle()
        val search = main.navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // As the song menu shares it: the title, then the link.
        clipboard.setPrimaryClip(ClipData.newPlainText("song", "City of Rain by Rain - Sparse\nhttps://links.example/sparse/open?item=s3"))
        search.binding.pasteLink.performClick()
        var playing: MediaItem? = null
        // The lambda stores the current item in playing, so after the wait it holds the item that
        // was found.
        app.idleUntil { playing = service.player.currentMediaItem; playing != null }
        // "s3" is the value of the item parameter in the pasted link's query.
        assertEquals("s3", playing!!.mediaId)
        // The link was not searched as text.
        assertEquals("", search.binding.searchView.text.toString())
    }
}
