/*
 * Uses the TestApp rule with a bound PlaybackService to open artist ar1 in MainActivity, press its
 * play button and choose the sheet's most popular row. It then reads the resulting queue from the
 * service's player. The artist's name becoming non-empty is taken as the sign that the screen has
 * loaded, before the button is pressed. The queue is compared as a set of ids after waiting for
 * exactly three items.
 */
package app.artist

import androidx.core.os.bundleOf
import app.lyrics.SongInfoFragment
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The artist screen's play button opens its options sheet (SongInfoFragment); an option plays the artist's songs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArtistPlaySheetTest {
    @get:Rule val testApp = TestApp(bindPlayer = true)

    @Test
    fun mostPopularPlaysTheArtistsSongs() {
        val player = testApp.playerService().player
        val main = testApp.launch(MainActivity::class.java)
        main.navController.navigate(R.id.artistDetailFragment, bundleOf("artistId" to "ar1", "name" to "", "photo" to "", "fromLibrary" to false))
        testApp.idle()
        val artist = main.navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        testApp.idleUntil { artist.binding.artistDetailName.text.isNotEmpty() }
        artist.binding.artistPlay.performClick()
        testApp.idle()
        // single() fails if the play button opened no sheet, or more than one.
        artist.childFragmentManager.fragments.filterIsInstance<SongInfoFragment>().single().binding.mostPopular.performClick()
        testApp.idleUntil { player.mediaItemCount == 3 }
        // Only membership is checked, not the play order.
        assertEquals(setOf("s1", "s2", "s3"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }.toSet())
    }
}
