/*
 * Checks the delete-file row of MyLibraryActivity's song menu for a song stored on the device.
 * Setup adds s1 to the library, writes a 100-byte file under the download cache folder and stores
 * a download record pointing at it. The test opens the menu from the first row's more button and
 * taps delete-file. It then waits until the file and its record are both gone, and checks the URI
 * that the activity recorded.
 */
package com.valnodex.ui.views.my_library

import android.net.Uri
import android.view.View
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.song.SongDownloadInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.hilt.SongActionDelegate
import java.io.File

/**
 * MyLibraryActivity's song menu (app/mylibrary: ObserveEventsJob opens it for a row's more button,
 * SongActionHandler does its rows): a downloaded song's delete-file row records the file among the
 * activity's pending deletions, deletes it and clears the song's download state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLibrarySongMenuTest {
    /**
     * The storage type is given before the app starts, so the app reads it from the start.
     */
    @get:Rule val app = TestApp(prefs = mapOf("storage_type" to "Internal"))
    private lateinit var file: File

    @Before
    fun setUp() {
        app.onServerOnly { songRepository.toggleAddOrRemoveSongs(listOf("s1"), true) }
        // mkdirs creates the song folder, which may not exist, before the bytes are written.
        file = File(app.graph.downloadRepository.cacheDir, "song/s1.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        runBlocking {
            // isDownloaded set to true with the file's absolute path marks s1 as downloaded, so
            // its menu offers delete-file.
            app.graph.database.songDownloadInfoDao().insertDownloadInfo(
                SongDownloadInfo("s1", file.absolutePath, "s1.mp3", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "", true, 0L, isDownloaded = true))
        }
    }

    @Test
    fun theDeleteFileRowDeletesTheDownloadedFile() {
        val activity = app.launch(MyLibraryActivity::class.java)
        app.idle()
        // The more button is only taken once it is visible; until then pick gives null and the
        // wait goes on.
        val more = app.firstMySong(activity) { row -> row.findViewById<View>(R.id.song_more)?.takeIf { it.visibility == View.VISIBLE } }
        more.performClick()

        // Only a resumed menu is used, so its view exists and clicks reach it.
        val menu = app.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<SongActionDelegate>().firstOrNull { it.isResumed } }!!
        menu.requireView().findViewById<View>(R.id.delete_file)!!.performClick()
        // The deletion and the record's removal are waited on together, since either may finish
        // first.
        app.idleUntil { !file.exists() && runBlocking { app.graph.database.songDownloadInfoDao().getDownloadInfo("s1") } == null }
        // Exactly one pending URI is expected, parsed from the same absolute path the record held.
        assertEquals(listOf(Uri.parse(file.absolutePath)), activity.pendingUris)
        assertFalse(file.exists())
        assertNull(runBlocking { app.graph.database.songDownloadInfoDao().getDownloadInfo("s1") })
    }
}
