package com.valnodex.ui.views.base_fragments.music_videos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.musicvideo.ui.currentList
import app.dialog.SimpleCardFragment
import app.repository.TestApp
import app.ui.listeners2.SongOptionsSheet
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The music videos screen: a paid video tapped by an unpaid account opens the purchase sheet and
 * no failure message, the second time too with no loading card left; the video menu's "add to library" row (VideoMenuActionHandler) adds the video
 * on the server and on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MusicVideoPurchaseAndMenuTest {
    @get:Rule val app = TestApp(prefs = mapOf("isIran" to "World"))

    private fun openVideos(): Triple<MainActivity, MusicVideoFragment, RecyclerView> {
        val main = app.launch(MainActivity::class.java)
        val fragment = MusicVideoFragment()
        // commitNow attaches the fragment synchronously, so its view exists when the call returns.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        app.idleUntil { fragment.videosAdapter.items.isNotEmpty() }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.music_video_recycler_view)!!
        // Robolectric does not lay out views by itself, and findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return Triple(main, fragment, list)
    }

    private fun row(fragment: MusicVideoFragment, list: RecyclerView, videoId: String) =
        list.findViewHolderForAdapterPosition(fragment.videosAdapter.currentList.indexOfFirst { it.videoId == videoId })!!.itemView

    @Test
    fun aPaidVideoOpensThePurchaseSheetWithNoFailureMessage() {
        val (main, fragment, list) = openVideos()
        // v2 is the catalogue's paid video; the account is unpaid.
        row(fragment, list, "v2").performClick()
        app.idleUntil { main.packagesSheet?.isAdded == true }
        assertNotNull("the purchase sheet is shown", main.packagesSheet?.takeIf { it.isAdded })
        // No toast means no failure message was shown alongside the sheet.
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(fragment.videosAdapter.currentList.first { it.videoId == "v2" }.loadingItem)
        // A second prompt (the packages now known) leaves no loading card over the sheet.
        main.packagesSheet!!.dismiss()
        app.idle()
        row(fragment, list, "v2").performClick()
        app.idleUntil { main.packagesSheet?.isAdded == true }
        assertTrue(main.supportFragmentManager.fragments.none { it is SimpleCardFragment })
    }

    @Test
    fun theMenusAddToLibraryRowAddsTheVideo() {
        val (_, fragment, list) = openVideos()
        row(fragment, list, "v1").findViewById<View>(R.id.video_more)!!.performClick()
        app.idle()
        // single() fails if the menu opened no sheet or more than one.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<SongOptionsSheet>().single()
        sheet.requireView().findViewById<View>(R.id.add_to_library)!!.performClick()
        val dao = app.graph.database.obsaLinDao()
        // The DAO call suspends, so it runs in runBlocking and is checked again on each pass.
        app.idleUntil { runBlocking { dao.getMusicVideo("v1") } != null }
        assertEquals("Morning Light (Live)", runBlocking { dao.getMusicVideo("v1") }?.title)
        // The library on the server must hold the video as well as the device database.
        assertEquals(listOf("v1"), app.server.library("demo@example.com", "videos"))
    }
}
