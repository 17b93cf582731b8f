/*
 * Checks the liked-songs DAO over DbTest's in-memory database. Each liked song is a LikedSong
 * built from a Song, and rows are read back as a list, a flow or an existence check.
 */
package com.valnodex.data.local

import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LikedSongsDaoTest : DbTest() {
    private fun song(id: String) = Song(id, "ar", "al", "t", "p", 100, "title $id", "A", "s")

    @Test
    fun likeUnlikeAndExists() = runBlocking {
        val dao = db.likedSongsDao()
        dao.insertNewSong(LikedSong.fromSong(song("a")))
        dao.insertNewSong(LikedSong.fromSong(song("b")))
        // Liking again keeps one row.
        dao.insertNewSong(LikedSong.fromSong(song("a")))
        assertTrue(dao.isSongExist("a"))
        // The repeated like of a still leaves two rows, not three.
        assertEquals(2, dao.getLikedSongs().size)

        dao.deleteLikedSong("a")
        assertFalse(dao.isSongExist("a"))
        assertEquals(listOf("b"), dao.getLikedSongsFlow().first().map { it.songId })
    }

    @Test
    fun likedSongsKeepTheOrderTheyWereLikedIn() = runBlocking {
        val dao = db.likedSongsDao()
        dao.insertNewSongs(listOf("c", "a", "b").map { LikedSong.fromSong(song(it)) })
        // The order follows insertion (c, a, b), not the ids' sort order.
        assertEquals(listOf("c", "a", "b"), dao.getLikedSongs().map { it.songId })
        // clearTable removes every liked row at once.
        dao.clearTable()
        assertTrue(dao.getLikedSongs().isEmpty())
    }
}
