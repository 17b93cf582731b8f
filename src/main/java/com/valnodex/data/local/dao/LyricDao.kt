/*
 * Caches a song's lyrics in two tables keyed by songId: a single Lyric row, and its SongSyncLyric
 * lines. The default methods pair the single-table queries so callers can save, read and delete
 * both parts with one call. These default methods carry no @Transaction, so each query inside them
 * runs on its own.
 */
package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnodex.data.local.models.lyric.Lyric
import com.valnodex.data.local.models.lyric.SongSyncLyric
import com.valnodex.data.remote.responses.song.SongLyricsEntity

/**
 * The lyrics cache: one Lyric row per song plus its synced lines (SongSyncLyric).
 */
@Dao
interface LyricDao {
    @Query("select * from lyric where songId = :songId")
    suspend fun getLyric(songId: String): Lyric?

    @Query("select * from songsynclyric where songId = :songId")
    suspend fun getSyncLyric(songId: String): List<SongSyncLyric>

    @Query("delete from lyric")
    suspend fun deleteLyrics()

    @Query("delete from songsynclyric")
    suspend fun deleteSyncLyrics()

    @Query("delete from lyric where songId = :songId")
    suspend fun deleteLyric(songId: String)

    @Query("delete from songsynclyric where songId = :songId")
    suspend fun deleteSyncLyric(songId: String)

    @Query("select exists(select songId from lyric where songId = :songId)")
    suspend fun isLyricExists(songId: String): Boolean

    @Insert
    suspend fun insertSyncLyric(syncLyrics: List<SongSyncLyric>)

    @Insert
    suspend fun insertLyric(lyric: Lyric)

    /**
     * Synced lines are inserted only when the list is non-empty; the plain Lyric row is always
     * inserted.
     */
    suspend fun insertLyric(songId: String, entity: SongLyricsEntity) {
        // Synced lines are written before the Lyric row, and a null or empty syncLyrics list skips
        // that step entirely.
        if (!entity.syncLyrics.isNullOrEmpty()) insertSyncLyric(SongSyncLyric.from(songId, entity.syncLyrics!!))
        val lyrics: Lyric = Lyric.from(songId, entity)
        insertLyric(lyrics)
    }

    /**
     * Both tables are emptied. Clearing already-empty tables deletes nothing and does not fail.
     */
    suspend fun clearTables() {
        deleteLyrics()
        deleteSyncLyrics()
    }

    /**
     * A songId with no stored lyrics deletes nothing in either table.
     */
    suspend fun deleteSongLyric(songId: String) {
        deleteLyric(songId)
        deleteSyncLyric(songId)
    }

    /**
     * Both queries run before the null check, so the sync lines are read even when no Lyric row
     * exists, in which case the result is null. Otherwise the returned Lyric carries the lines,
     * which can be an empty list.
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
