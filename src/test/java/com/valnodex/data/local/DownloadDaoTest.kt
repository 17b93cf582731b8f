/*
 * Exercises two DAOs on the in-memory database from DbTest. One holds per-song download info:
 * path, file name, checksum and whether the song is in the collection. The other holds the
 * download queue, whose rows are active or inactive. Each step changes rows through one DAO call
 * and reads them back through another.
 */
package com.valnodex.data.local

import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Download info of the song files and the download queue. */
class DownloadDaoTest : DbTest() {
    /**
     * Only the id varies; mapToDownloadInfo adds the folder, file name and checksum.
     */
    private fun song(id: String) = Song(id, "ar", "al", "t", "p", 100, "title $id", "A", "s")

    @Test
    fun downloadInfoPathsAndCollectionState() = runBlocking {
        val dao = db.songDownloadInfoDao()
        dao.insertDownloadInfo(listOf(song("a").mapToDownloadInfo("/d", "a.mp3", "sum-a"), song("b").mapToDownloadInfo("/d", "b.mp3", "sum-b")))
        assertTrue(dao.isDownloadExist("a"))
        // updatePath replaces both the folder and the file name of the one song.
        dao.updatePath("a", "/e", "a2.mp3")
        val a = dao.getDownloadInfo("a")!!
        assertEquals("/e" to "a2.mp3", a.path to a.fileName)

        dao.updateAsInCollection(listOf("a"))
        assertEquals(listOf("b"), dao.getAllDownloadsNotInCollection().map { it.songId })
        // The unknown id x yields no row, so the map holds only the two stored songs.
        assertEquals(mapOf("a" to true, "b" to false), dao.getSimpleDownloadInfo(listOf("a", "b", "x")).associate { it.songId to it.isInCollection })
        dao.updateAllAsNotInCollection()
        // After the reset both songs count as not in the collection again.
        assertEquals(2, dao.getAllDownloadsNotInCollection().size)

        // The blocking checks run off the main thread, as the import task calls them.
        withContext(Dispatchers.IO) {
            assertTrue(dao.isChecksumExist("sum-b"))
            assertFalse(dao.isChecksumExist("sum-x"))
            assertTrue(dao.isFileNameExist("b.mp3"))
        }
        dao.deleteDownloadInfo("a")
        // The single-id lookup returns null once the row is deleted.
        assertNull(dao.getSimpleDownloadInfo("a"))
    }

    @Test
    fun queueKeepsActiveAndInactiveDownloadsApart() = runBlocking {
        val dao = db.downloadListDao()
        dao.insertNewDownloads(arrayListOf(
            DownloadList("a", "A", "p", "u", requestId = 1, groupId = 7),
            DownloadList("b", "B", "p", "u", requestId = 2, isActive = false),
        ))
        dao.insertNewDownload(DownloadList("c", "C", "p", "u", requestId = 3))
        // getDownloadList leaves out b, which was stored inactive, and keeps a before c.
        // getQueueSize counts the same two, while getAllDownloads counts all three.
        assertEquals(listOf("a", "c"), dao.getDownloadList().map { it.itemId })
        assertEquals(2, dao.getQueueSize())
        assertEquals(3, dao.getAllDownloads())
        assertEquals(7, dao.getDownloadWithRequestId(1)!!.groupId)
        // b was given no groupId, so it reads back as null.
        assertNull(dao.getDownloadWithRequestId(2)!!.groupId)

        val c = dao.getDownload("c")!!
        c.isFailed = true
        c.isActive = false
        dao.updateDownload(c)
        // c is now failed and inactive, so clearing inactive rows removes both b and c and leaves
        // only a; the count of 0 after deleting a confirms b is gone.
        dao.clearInActiveDownloads()
        assertEquals(listOf("a"), dao.getDownloadList().map { it.itemId })
        assertFalse(dao.isDownloadExist("c"))
        dao.deleteDownloadWithId("a")
        assertEquals(0, dao.getAllDownloads())
    }
}
