/*
 * Runs MainActivity under Robolectric against a SparseServer, with a fake MediaStore provider
 * whose single audio row, _id 7, reads back the bytes the server serves for song s1 under the name
 * "My Song.mp3". setUp grants the media permissions, registers the provider and wires row 7's
 * content URI to those bytes before the activity starts. The test walks library, settings, storage
 * and import, waits for the screen's adapter to list the file, and presses the info button. It
 * then checks both the result dialog and the download row written for s1.
 */
package com.valnodex.ui.views.setting.storage.import_files

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.dialog.MessageFragment
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.SparseServer
import java.net.URL

/**
 * Import files, opened from MainActivity's settings -> storage: the device's music (MediaStore) holds
 * a file with the stand-in's audio of song s1 under another name; the screen lists it, asks the
 * server which song it is, and the song joins the downloads under that file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ImportFilesScreenTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var controller: ActivityController<MainActivity>

    /** The device's audio index: one track, "My Song.mp3". */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_display_name", "artist", "title")).apply { addRow(arrayOf(7L, "My Song.mp3", "Someone", "My Song")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        graph = TestAppGraph(app, server.baseUrl())
        graph.signIn()
        // The audio is read fully once, so the supplier below can hand out a fresh stream each
        // time the track is opened.
        val audio = URL(server.baseUrl() + "/files/audio/s1.wav").readBytes()
        // Registering the provider under MediaStore.AUTHORITY routes the screen's MediaStore
        // queries to Media.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val track = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUri("external"), "7")
        // Each open gets a new stream over the same bytes, so repeated reads start from the
        // beginning.
        shadowOf(app.contentResolver).registerInputStreamSupplier(track) { audio.inputStream() }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 100 polls 50 ms apart, returning silently on timeout so the next assertion reports it.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aLocalFileOfAStandInSongIsRecognisedAndImported() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        idle()
        main.findViewById<View>(R.id.library_setting)!!.performClick()
        idle()
        main.findViewById<View>(R.id.setting_storage)!!.performClick()
        idle()
        main.findViewById<View>(R.id.import_old_files)!!.performClick()
        idle()
        assertEquals(R.id.importOldFilesScreen, main.navController.currentDestination!!.id)
        val screen = main.navHost.childFragmentManager.primaryNavigationFragment as ImportFilesFragment

        // The adapter is filled from the Media query, whose one row gives a list size of 1.
        waitFor { screen.mAdapter.songs.size == 1 }
        assertEquals("My Song.mp3", screen.mAdapter.songs[0].fileName)
        // This sends the listed file to the server for recognition.
        screen.binding.getInfoBtn.performClick()

        waitFor { screen.childFragmentManager.fragments.any { it is MessageFragment } }
        val dialog = screen.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        // The hint is formatted with a count of 1, the one file imported.
        assertEquals(main.getString(R.string.file_imported_hint, 1), dialog.message)
        val info = runBlocking { graph.database.songDownloadInfoDao().getDownloadInfo("s1") }!!
        assertEquals("My Song.mp3", info.fileName)
        // The download row keeps the MediaStore content URI of track 7 as its path rather than a
        // path to a copied file.
        assertEquals("content://media/external/audio/media/7", info.path)
    }
}
