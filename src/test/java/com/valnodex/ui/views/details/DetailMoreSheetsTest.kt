/*
 * Opens the album and artist detail screens by navigating MainActivity directly, waits until each
 * view model holds its detail, then taps the more button and a row in the sheet that appears. The
 * album test follows the share row to the chooser Intent and checks its text. The artist test
 * follows the report row into the report screen and checks the report the server receives.
 */
package com.valnodex.ui.views.details

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DetailOptionsBottomSheet
import app.report.ui.ReportIssueFragment
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.AlbumOptionsSheet

/** The album and artist detail screens' more buttons: their sheets' rows act on the detail shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DetailMoreSheetsTest {
    @get:Rule val testApp = TestApp()

    private fun open(destination: Int, args: android.os.Bundle): MainActivity {
        val main = testApp.launch(MainActivity::class.java)
        main.navController.navigate(destination, args)
        testApp.idle()
        return main
    }

    @Test
    fun albumMoreSharesTheAlbumsLink() {
        // Only albumId carries data; the other arguments are empty, so the title in the share text
        // must come from the loaded detail.
        val main = open(R.id.albumDetailFragment, bundleOf("albumId" to "al2", "albumTitle" to "", "albumArtist" to "", "photo" to "", "releaseAt" to "", "fromLibrary" to false))
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailFragment
        // The test waits for the detail before clicking more, because the sheet's rows act on that
        // detail.
        testApp.idleUntil { fragment.viewModel.uiState.value.detail != null }
        fragment.binding.detailMore.performClick()
        testApp.idle()
        // single() also checks that exactly one album options sheet was added.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<AlbumOptionsSheet>().single()
        // For an album the sheet hides the clone row.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.clone_playlist)!!.visibility)
        sheet.requireView().findViewById<View>(R.id.share_link)!!.performClick()

        // Sharing opens a chooser; the share Intent itself travels inside it under EXTRA_INTENT.
        val chooser = shadowOf(testApp.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val detail = fragment.viewModel.uiState.value.detail!!
        // The artist part of the expected text comes from the loaded detail, so only the title,
        // album id and link form are fixed.
        assertEquals("Slow Tide by ${detail.albumArtist} on Sparse: https://links.example/sparse/open?album=al2",
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun artistMoreReportsTheArtist() {
        val main = open(R.id.artistDetailFragment, bundleOf("artistId" to "ar1", "name" to "", "photo" to "", "fromLibrary" to false))
        val fragment = main.navHost.childFragmentManager.primaryNavigationFragment as ArtistDetailFragment
        testApp.idleUntil { fragment.viewModel.uiScope.value.detail != null }
        fragment.binding.detailMore.performClick()
        testApp.idle()
        fragment.childFragmentManager.fragments.filterIsInstance<DetailOptionsBottomSheet>().single()
            .requireView().findViewById<View>(R.id.report_issue)!!.performClick()

        // The server's issues for the artist open in the report sheet; the first goes out with the artist's id.
        val report = testApp.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ReportIssueFragment>().firstOrNull { it.isResumed } }!!
        // Waits until the report list has bound a row at position 0, then taps that first issue.
        testApp.waitFor { report.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        val sent = testApp.waitFor { testApp.server.reports().firstOrNull() }!!
        // The report sent to the server names the artist's id and the type artists.
        assertEquals("ar1", sent.get("id").asString)
        assertEquals("artists", sent.get("type").asString)
    }
}
