/*
 * Builds a graph without a base URL and inserts download info for s1. It then calls
 * updatePlayCount twice and checks the stored count and last-played time; a song without a row
 * gives null. The database is closed after runBlocking returns.
 */
package app.repository

import com.valnodex.data.local.models.song.SongDownloadInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A downloaded song played twice (PlaySongsListJob / PlaySongsAction): its play count and last-played time are saved. */
@RunWith(RobolectricTestRunner::class)
class PlayCountTest {
    @Test
    fun eachPlayOfADownloadedSongIsCounted() {
        val graph = TestAppGraph(RuntimeEnvironment.getApplication())
        val database = graph.database
        val repository = graph.downloadRepository
        runBlocking {
            database.songDownloadInfoDao().insertDownloadInfo(SongDownloadInfo("s1", "/music/s1.mp3", "s1.mp3", "ar1", "al1", "", "", 0L, "T", "A", "", true, 0L))
            // Taken before the first update, so lastPlayed >= before still holds when the update
            // reads the clock in the same millisecond.
            val before = System.currentTimeMillis()
            repository.updatePlayCount("s1")
            repository.updatePlayCount("s1")
            val info = database.songDownloadInfoDao().getDownloadInfo("s1")!!
            assertEquals(2, info.playedCount)
            assertTrue(info.lastPlayed >= before)
            // A song with no download info is left alone.
            assertNull(repository.updatePlayCount("nope"))
        }
        database.close()
    }
}
