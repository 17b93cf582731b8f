package app.albumdetail

import androidx.core.os.bundleOf
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The album detail's shuffle button sends the album's songs to PlaybackService as one queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AlbumShuffleTest {
    @get:Rule val testApp = TestApp(bindPlayer = true)

    @Test
    fun shufflePlaysTheAlbumsSongs() {
        val service = testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        testApp.idleUntil { main.mediaController != null }
        main.navController.navigate(R.id.albumDetailFragment, bundleOf("albumId" to "al1", "albumTitle" to "", "albumArtist" to "",
            "photo" to "", "releaseAt" to "", "fromLibrary" to false))
        testApp.idle()
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        testApp.idleUntil { fragment.songsAdapter.songs.size == 3 }
        fragment.binding.detailShuffle.performClick()
        testApp.idleUntil { service.player.mediaItemCount == 3 }
        assertEquals(setOf("s1", "s2", "s3"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }.toSet())
    }
}
