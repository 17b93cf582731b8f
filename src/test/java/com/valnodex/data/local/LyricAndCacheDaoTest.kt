/*
 * Checks the lyrics and cache DAOs against the database that DbTest provides. Lyrics are stored
 * per song id with their synced lines, read back, and then deleted one song at a time. Cached
 * songs are tagged with a playlist id or an album id and come back in the order they were
 * inserted.
 */
package com.valnodex.data.local

import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.data.remote.responses.song.SyncLyric
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lyrics cache and the cached songs of playlists and albums. */
class LyricAndCacheDaoTest : DbTest() {
    /**
     * Only the id varies between songs built here, so rows differ by song id alone.
     */
    private fun song(id: String) = Song(id, "ar", "al", "t", "p", 100, "title $id", "A", "s")

    @Test
    fun lyricsCacheKeepsSyncedLinesWithTheirSong() = runBlocking {
        val dao = db.lyricsDao()
        // The second line has null ids and no timestamp, so the read-back shows what the DAO does
        // with nulls.
        val lines = listOf(SyncLyric("1", "2", "first", "[00:01]", 1000f, null), SyncLyric(null, null, "second", null, 2500f, "sub"))
        dao.insertLyric("s1", SongLyricsEntity(0, "fa", "full", "plain", lines))
        dao.insertLyric("s2", SongLyricsEntity(0, null, null, "other", null))
        assertTrue(dao.isLyricExists("s1"))

        val lyric = dao.getSongLyric("s1")!!
        assertEquals("plain", lyric.lyrics)
        assertEquals(listOf("first", "second"), lyric.syncLyrics!!.map { it.line })
        assertEquals(2500f, lyric.syncLyrics!![1].milliseconds)
        // A line inserted with a null id comes back with an empty string as its id.
        assertEquals("", lyric.syncLyrics!![1]._id)
        // A null synced-lines list is read back as an empty list, not as null.
        assertTrue(dao.getSongLyric("s2")!!.syncLyrics!!.isEmpty())

        dao.deleteSongLyric("s1")
        assertFalse(dao.isLyricExists("s1"))
        assertNull(dao.getSongLyric("s1"))
        // Deleting a song's lyric also removes its synced lines, while s2 keeps its own lyric.
        assertTrue(dao.getSyncLyric("s1").isEmpty())
        assertTrue(dao.isLyricExists("s2"))
    }

    @Test
    fun playlistSongsComeBackInPlaylistOrder() = runBlocking {
        val dao = db.cacheDao()
        // The order c, a, b is unsorted, so the assertion shows that results follow insertion
        // order rather than id.
        dao.insertCacheSong(listOf("c", "a", "b").map { song(it).toPlaylistCache("p1") })
        dao.insertCacheSong(song("z").toAlbumCache("al1"))
        // Song a also goes to playlist p2, so deleting p1 must leave that row in place.
        dao.insertCacheSong(song("a").toPlaylistCache("p2"))
        assertEquals(listOf("c", "a", "b"), dao.getCacheSongsWithPlaylistId("p1").map { it.songId })
        assertEquals(listOf("z"), dao.getCacheSongsWithAlbumId("al1").map { it.songId })

        dao.deleteCacheSongsWithPlaylistId("p1")
        assertTrue(dao.getCacheSongsWithPlaylistId("p1").isEmpty())
        // After the p1 delete, the cache holds z (album al1) and then a (playlist p2), in
        // insertion order.
        assertEquals(listOf("z", "a"), dao.getCachedSongs().map { it.songId })
    }
}
