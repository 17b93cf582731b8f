/*
 * Keeps song lyrics in two tables: one Lyric row per songId in Lyrics, and any number of
 * SongSyncLyric rows per songId in SyncLyrics. The default interface methods combine the generated
 * queries so callers handle both tables together. insertLyric splits a SongLyricsEntity across the
 * two tables, getSongLyric rejoins them, and deleteSongLyric and clearTables empty both.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnodex.database.models.lyric.Lyric
import com.valnodex.database.models.lyric.SongSyncLyric
import com.valnodex.models.song.SongLyricsEntity

@Dao
interface LyricDao {

    @Query("SELECT * FROM Lyrics WHERE songId=:songId")
    suspend fun getLyric(songId: String): Lyric?

    @Query("SELECT * FROM SyncLyrics WHERE songId=:songId")
    suspend fun getSyncLyric(songId: String): List<SongSyncLyric>

    @Query("DELETE FROM Lyrics")
    suspend fun deleteLyrics()

    @Query("DELETE FROM SyncLyrics")
    suspend fun deleteSyncLyrics()

    @Query("DELETE FROM Lyrics WHERE songId=:songId")
    suspend fun deleteLyric(songId: String)

    @Query("DELETE FROM SyncLyrics WHERE songId=:songId")
    suspend fun deleteSyncLyric(songId: String)

    @Query("SELECT EXISTS (SELECT 1 FROM Lyrics WHERE songId=:songId)")
    suspend fun isLyricExists(songId: String): Boolean

    @Insert
    suspend fun insertSyncLyric(syncLyrics: List<SongSyncLyric>)

    @Insert
    suspend fun insertLyric(lyric: Lyric)

    /**
     * Writes the sync rows first, then the Lyric row. The two inserts are separate statements, so
     * if the Lyric insert throws, the sync rows already written stay in SyncLyrics.
     */
    suspend fun insertLyric(songId: String, entity: SongLyricsEntity) {
        // A null or empty syncLyrics list skips the SyncLyrics insert entirely.
        if (!entity.syncLyrics.isNullOrEmpty()) insertSyncLyric(SongSyncLyric.from(songId, entity.syncLyrics!!))
        val lyrics: Lyric = Lyric.from(songId, entity)
        insertLyric(lyrics)
    }

    /**
     * Runs the two table-wide deletes one after another, with no shared transaction between them.
     */
    suspend fun clearTables() {
        deleteLyrics()
        deleteSyncLyrics()
    }

    suspend fun deleteSongLyric(songId: String) {
        deleteLyric(songId)
        deleteSyncLyric(songId)
    }

    /**
     * Reads the sync rows, then the Lyric row, and attaches the sync rows to its syncLyrics field.
     * A song with no sync rows gets an empty list. If there is no Lyric row, any sync rows are
     * dropped and null is returned.
     */
    suspend fun getSongLyric(songId: String): Lyric? {
        val syncLyrics = getSyncLyric(songId)
        val lyrics = getLyric(songId)
        if (null != lyrics) {
            lyrics.syncLyrics = syncLyrics
            return lyrics
        }
        return null
    }
}
