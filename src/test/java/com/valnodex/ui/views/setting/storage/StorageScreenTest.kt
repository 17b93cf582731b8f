/*
 * Drives MainActivity under Robolectric against a SparseServer started for each test, with a
 * TestAppGraph signed in and a 3000-byte file in the public Music folder. openStorage walks the
 * bottom bar, the library's settings button and the storage row, and returns the storage fragment.
 * It first waits until MainActivity has stored a "covers_size" preference, its own first
 * measurement. Tests then poll with waitFor, which drains the main looper and sleeps between
 * checks. controller is assigned only inside openStorage and tearDown uses it, so every test must
 * call openStorage.
 */
package com.valnodex.ui.views.setting.storage

import android.Manifest
import android.content.ComponentName
import android.os.Environment
import android.os.Looper
import android.view.View
import app.dialog.rationale.CardOptionsFragment
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sizeformat.formatByteSize
import storage.StorageLocation
import stubserver.SparseServer
import java.io.File

/**
 * The storage screen, opened from MainActivity's settings: it shows the sizes the app measured
 * (a song in the public Music folder counts as downloads), and choosing internal storage copies a
 * download that lies outside the app's folder into it and points the song's row at the copy;
 * without the media permissions the choice stays as it was. The sizes are measured again on opening.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StorageScreenTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var controller: ActivityController<MainActivity>
    private val song = ByteArray(3000) { (it % 251).toByte() }
    private lateinit var musicFile: File

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // declareComponentUnbindable makes binding to these two services fail, so starting
        // MainActivity connects to neither the playback service nor Room's multi-instance
        // invalidation service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The graph points the app at this test's server, and signing in happens before any
        // activity is launched.
        graph = TestAppGraph(app, server.baseUrl())
        graph.signIn()
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        // These 3000 bytes are the reference for the size check, which expects twice this length,
        // and for the byte-for-byte copy check.
        musicFile = File(music, "Artist - Song.mp3").apply { writeBytes(song) }
    }

    @After
    fun tearDown() {
        // Uses the controller that openStorage assigned; a test that never opened the screen would
        // fail here on the uninitialised lateinit.
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Runs every task already queued on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all. On timeout it returns
     * silently, so the assertion that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            idle()
            Thread.sleep(50)
        }
    }

    /** Library tab, its settings button, then the settings' storage row ([meanwhile] runs before the row). */
    private fun openStorage(meanwhile: () -> Unit = {}): Pair<MainActivity, SettingStorageFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // MainActivity measures the storage as it starts.
        waitFor { graph.preference.prefs.contains("covers_size") }
        // This runs after MainActivity's first measurement and before the storage screen opens, so
        // a change made here shows on screen only if the screen measures again.
        meanwhile()
        main.binding.bottomNavigation!!.selectedItemId = R.id.main_nav_library
        idle()
        main.findViewById<View>(R.id.library_setting)!!.performClick()
        idle()
        main.findViewById<View>(R.id.setting_storage)!!.performClick()
        idle()
        // Confirms the clicks reached the storage destination before the fragment is cast.
        assertEquals(R.id.storageFragment, main.navController.currentDestination!!.id)
        // The nav host's primary navigation fragment is the destination currently shown, here the
        // storage screen.
        return main to main.navHost.childFragmentManager.primaryNavigationFragment as SettingStorageFragment
    }

    @Test
    fun storageShowsTheMeasuredDownloadsSize() {
        // the downloads grow after MainActivity measured them: the screen measures them again
        val (main, storage) = openStorage { musicFile.appendBytes(song) }
        // After appending once, the music file holds 2 × 3000 = 6000 bytes. That count goes
        // through formatByteSize into the downloads formatter string, giving the exact text
        // expected.
        val size = main.getString(R.string.storage_downloads_formatter, (2L * song.size).formatByteSize())
        waitFor { storage.binding.downloadsSize.text.toString() == size }
        assertEquals(size, storage.binding.downloadsSize.text.toString())
        // Only the prefix is checked, because the free-space figure depends on the environment the
        // test runs in.
        assertTrue(storage.binding.freeSpace.text.toString().startsWith("Free: "))
    }

    @Test
    fun choosingInternalCopiesAnOutsideDownloadIntoTheAppFolder() {
        // The row's path is a file URI into the public Music folder, which lies outside the app's
        // own folder.
        val uri = "file://" + musicFile.absolutePath
        runBlocking {
            graph.database.songDownloadInfoDao().insertDownloadInfo(SongDownloadInfo("s1", uri, "s1.mp3", "ar1", "al1", "", "", 0L, "Song", "Artist", "", true, 0L))
        }
        // With the external location stored and both media permissions granted, tapping internal
        // storage should lead to the copy confirmation rather than a refusal.
        graph.preference.setStorageType(StorageLocation.External)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val (_, storage) = openStorage()

        storage.binding.internalStorage.performClick()
        // The confirmation is shown as a child of the storage fragment, so it is looked up in that
        // fragment's child manager.
        waitFor { storage.childFragmentManager.fragments.any { it is CardOptionsFragment } }
        val dialog = storage.childFragmentManager.fragments.first { it is CardOptionsFragment } as CardOptionsFragment
        dialog.requireView().findViewById<View>(R.id.confirm_copy)!!.performClick()

        // The expected copy is the row's file name, "s1.mp3", under the "song" folder of the
        // download repository's cache directory.
        val copy = File(graph.downloadRepository.cacheDir, "song/s1.mp3")
        // The row's path changes only once the copy is done, so the test polls that path rather
        // than the file.
        waitFor { runBlocking { graph.database.songDownloadInfoDao().getDownloadInfo("s1")!!.path } == copy.absolutePath }
        assertEquals(StorageLocation.Internal, graph.preference.getStorageType())
        assertArrayEquals(song, copy.readBytes())
        assertEquals(copy.absolutePath, runBlocking { graph.database.songDownloadInfoDao().getDownloadInfo("s1")!!.path })
    }

    @Test
    fun withoutTheMediaPermissionsTheStorageChoiceStaysAsItWas() {
        // nothing chosen yet (the default): the radio group shows the stored choice again, none
        val (_, storage) = openStorage()

        storage.binding.internalStorage.performClick()
        idle()
        // -1 is the RadioGroup value for no button checked. The stored choice is still the default
        // MustSelect, so the group is reset to show nothing.
        assertEquals(-1, storage.binding.changeStorageTypeRg.checkedRadioButtonId)
        assertEquals(StorageLocation.MustSelect, graph.preference.getStorageType())
    }
}
