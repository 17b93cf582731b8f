package app.mainactivity

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import androidx.lifecycle.viewModelScope
import app.repository.TestApp
import com.valnodex.BaseApplication
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

/**
 * The song menu's file jobs (MenuActionHandler's delete and move rows) on a song the app has
 * downloaded (through the graph's FetchSongUrlAndDownload, the Fetch stand-in and MainActivity's
 * download events): delete removes the file and the song's download info; move to external puts
 * the file in the public Music collection and points the song's download info at it; copy to
 * internal copies it back into the app's folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SongFileJobsTest {
    @get:Rule val app = TestApp()

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        controller = app.controller(MainActivity::class.java)
    }

    /**
     * Null while s1 has no download info row, e.g. after a delete.
     */
    private fun info(): SongDownloadInfo? = runBlocking { app.graph.database.songDownloadInfoDao().getDownloadInfo("s1") }

    /** Downloads s1 as the library does; MainActivity's view model marks it downloaded. */
    private fun downloadedSong(): Song {
        val song = Song("s1", "ar1", "al1", "", "", 0L, "Morning Light", "Artist", "")
        runBlocking { app.graph.songUseCases.fetchAndDownloadSong(song).first() }
        // The song's path is read back from its download info, because the download, not the test,
        // picks it.
        app.idleUntil { info()?.isDownloaded == true }
        song.songPath = info()!!.path
        assertTrue(File(song.songPath).exists())
        return song
    }

    @Test
    fun deleteSongRemovesTheFileAndTheDownload() {
        val main = controller.get()
        val song = downloadedSong()

        main.pendingUris.add(Uri.parse(song.songPath))
        main.mainViewModel.deleteSong(song, main.contentResolver, main.deleteIntentSenderLauncher)
        app.idleUntil { !File(song.songPath).exists() && info() == null }

        assertFalse(File(song.songPath).exists())
        assertNull(info())
    }

    @Test
    fun moveToExternalPutsTheFileInMusicAndCopyToInternalBringsItBack() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val main = controller.get()
        val song = downloadedSong()
        val bytes = File(song.songPath).readBytes()

        // as MenuActionHandler's move row launches it
        @Suppress("UNCHECKED_CAST")
        main.mainViewModel.viewModelScope.launch(Dispatchers.IO, block = MoveSongToExternalCoroutine(main.mainViewModel, song.songPath, song.title, song.artists, song.songId, null) as suspend CoroutineScope.() -> Unit)
        app.idleUntil { info()!!.path.startsWith("content://") }

        // The name is artists, " - ", title and ".mp3": "Artist" and "Morning Light" give "Artist
        // - Morning Light.mp3".
        val moved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Artist - Morning Light.mp3")
        assertArrayEquals(bytes, moved.readBytes())
        assertFalse(File(song.songPath).exists())
        assertEquals("Artist - Morning Light.mp3", info()!!.fileName)
        // Reading the stored URI goes through MediaStoreStandIn.openFile, so equal bytes show the
        // download info points at the moved file.
        assertArrayEquals(bytes, main.contentResolver.openInputStream(Uri.parse(info()!!.path))!!.readBytes())

        // and back: copy to internal puts a copy in the app's folder and points the download info at it
        main.mainViewModel.copySingleSongToInternal(song.songId)
        val copy = File(app.graph.downloadRepository.cacheDir, "song/Artist - Morning Light.mp3")
        app.idleUntil { info()!!.path == copy.absolutePath }
        assertEquals(copy.absolutePath, info()!!.path)
        assertArrayEquals(bytes, copy.readBytes())
    }

    @Test
    fun copyToInternalOverAnOlderCopyWritesTheSongsBytes() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val main = controller.get()
        val song = downloadedSong()
        val bytes = File(song.songPath).readBytes()
        @Suppress("UNCHECKED_CAST")
        main.mainViewModel.viewModelScope.launch(Dispatchers.IO, block = MoveSongToExternalCoroutine(main.mainViewModel, song.songPath, song.title, song.artists, song.songId, null) as suspend CoroutineScope.() -> Unit)
        app.idleUntil { info()!!.path.startsWith("content://") }

        // an older, different file under the same name in the app's folder is replaced by the song
        val copy = File(app.graph.downloadRepository.cacheDir, "song/Artist - Morning Light.mp3")
        // These three bytes differ from the song's, so equal arrays afterwards prove the old file
        // was overwritten, not kept.
        copy.writeBytes(byteArrayOf(1, 2, 3))
        main.mainViewModel.copySingleSongToInternal(song.songId)
        app.idleUntil { info()!!.path == copy.absolutePath }
        assertArrayEquals(bytes, copy.readBytes())
    }

    /** The device's media store, as far as MediaStoreHelper uses it: audio rows by display name, each a file in the public Music folder. */
    class MediaStoreStandIn : ContentProvider() {
        /**
         * Index i holds the row with id i + 1; rows are never removed, since delete reports 0.
         */
        private val names = mutableListOf<String>()

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_display_name")).apply {
                // Only the first selection argument is matched, exactly; the selection string is
                // ignored, and null arguments give an empty cursor.
                names.forEachIndexed { i, name -> if (name == selectionArgs?.firstOrNull()) addRow(arrayOf<Any>(i + 1L, name)) }
            }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            names.add(values!!.getAsString("_display_name"))
            // The new id is the list size after the add: the first insert returns .../1.
            return ContentUris.withAppendedId(uri, names.size.toLong())
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
            // The id maps back to an index (1 to names[0]); an id never inserted throws. mkdirs
            // makes the public Music folder if it is missing.
            return ParcelFileDescriptor.open(File(music, names[ContentUris.parseId(uri).toInt() - 1]), ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
