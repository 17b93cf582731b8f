package app.dialog.rationale

import android.view.View
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.StorageLocation
import usecase.musicvideo.FetchVideoUrlAndDownload
import java.io.File

/**
 * While no storage type is chosen (the default), MainActivity's start asks for it with the
 * storage-type chooser and stores the choice; a video downloaded then is written to a file named
 * without the download link's query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StorageTypeChooserTest {
    @get:Rule val app = TestApp()

    @Test
    fun theChosenStorageTypeIsStoredAndAVideoThenDownloads() {
        val main = app.launch(MainActivity::class.java)
        // Waits until the chooser is resumed, because its view is only there then.
        val chooser = app.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FetchManager>().firstOrNull { it.isResumed } }!!
        chooser.requireView().findViewById<View>(R.id.internal_storage_btn)!!.performClick()
        app.idle()
        // The internal storage button stores StorageLocation.Internal.
        assertEquals(StorageLocation.Internal, app.graph.preference.getStorageType())
        assertTrue(main.supportFragmentManager.fragments.none { it is FetchManager })

        // the video download as the screens' view models build it (its link carries a query)
        val video = MusicVideoEntity("v1", "ar1", "Artist", "Artist", 60, false, "", "", "Morning Light (Live)", "video")
        val errors = runBlocking {
            // The trailing lambda is left empty. The collected values are error ids, and the list
            // is empty on success.
            FetchVideoUrlAndDownload(app.graph.downloadRepository, app.graph.videoRepository, app.graph.fetch, app.graph.preference)(video) {}.toList()
        }
        assertEquals(emptyList<Int>(), errors)
        // The use case sets videoPath on the entity it was given.
        val file = File(video.videoPath!!)
        // The extension comes from the link's path, with its query dropped.
        assertEquals("wav", file.extension)
        // The file fills in after the flow ends, so the test waits for content.
        app.idleUntil { file.length() > 0 }
        assertTrue(file.length() > 0)
    }
}
