/*
 * Shows SongOptionsSheet over a MainActivity for a hand-built MusicVideoEntity. The tests check
 * which rows are visible, then check that a clicked row reaches the sheet's callback and dismisses
 * the sheet. setUp points the app's preferences at a local SparseServer and declares the playback
 * service and Room's invalidation service unbindable before any activity starts; tearDown stops
 * the server. The main looper is idled after each show, click and dismiss because the fragment
 * transactions run on it.
 */
package app.ui.listeners2

import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer

/**
 * The video options sheet: the rows shown follow the video's state (file rows only for a
 * downloaded file, move only from the app's own folder and copy only into it, add or delete by
 * library membership), and a row hands its menu item to the
 * callback, whose handlers dispatch on the item's ordinal, then closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SongOptionsSheetTest {
    private lateinit var server: SparseServer

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so base_url is stored before the activity is built.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // Under Robolectric, bindService to a component declared unbindable returns false instead
        // of binding.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rowHandsItsItemToTheCallbackAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The video is in the library but not downloaded: delete_file and add_to_library are
        // expected hidden and delete_from_library shown.
        val video = MusicVideoEntity("v1", "ar1", "Artist", "Artist", 200, false, "", "", "Night Drive", "video", isInLibrary = true)
        val chosen = ArrayList<SongOptionsSheet.VideoMenuItem>()
        // The callback only records each item it receives, in order.
        val sheet = SongOptionsSheet(video, Typeface.DEFAULT) { chosen.add(it) }
        sheet.show(main.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val root: View = sheet.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.delete_file)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.add_to_library)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.delete_from_library)!!.visibility)
        root.findViewById<View>(R.id.go_to_artist)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SongOptionsSheet.VideoMenuItem.GoToArtist), chosen)
        // Pins GoToArtist at ordinal 2, so reordering VideoMenuItem's constants fails here.
        assertEquals(2, chosen[0].ordinal)
        // isAdded false shows that the click also closed the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun fileRowsFollowTheFolder() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A path under the activity's filesDir counts as the app's own folder; the second path
        // lies outside it.
        val inApp = main.filesDir.absolutePath + "/videos/v1.mp4"
        val elsewhere = "/storage/emulated/0/Music/v1.mp4"
        // Each pair is a path and whether the move row should show. The copy row is expected to be
        // the opposite, and delete_file is visible in both cases since the video is downloaded.
        for ((path, moveShown) in listOf(inApp to true, elsewhere to false)) {
            val video = MusicVideoEntity("v1", "ar1", "Artist", "Artist", 200, false, "", "", "Night Drive", "video",
                isDownloaded = true, isInLibrary = true, videoPath = path)
            val sheet = SongOptionsSheet(video, Typeface.DEFAULT) { }
            sheet.show(main.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            val root: View = sheet.requireView()
            // The path is passed as the assertion message, so a failure names the case that broke.
            assertEquals(path, if (moveShown) View.VISIBLE else View.GONE, root.findViewById<View>(R.id.move_to_external)!!.visibility)
            assertEquals(path, if (moveShown) View.GONE else View.VISIBLE, root.findViewById<View>(R.id.copy_to_internal)!!.visibility)
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.delete_file)!!.visibility)
            // The sheet is dismissed and the looper idled before the next pass shows a new sheet
            // on the same fragment manager.
            sheet.dismissSheet()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
