package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.Flow

/**
 * The user's library songs (table Song) and the TempId staging table used to drop songs the
 * server no longer lists.
 */
@Dao
interface SongDao {
    /**
     * REPLACE: a song whose key clashes with a stored row deletes that row and inserts this one,
     * so inserting again refreshes the song.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSong(song: Song)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<Song>)

    /**
     * Null when no song has that id.
     */
    @Query("select * from song where songId = :songID")
    suspend fun getSong(songID: String): Song?

    @Delete
    suspend fun deleteSong(song: Song)

    @Update
    suspend fun updateSong(song: Song)

    @Query("select exists(select songId from song where songId = :songID)")
    suspend fun isSongExist(songID: String): Boolean

    /**
     * Room emits the whole list again whenever the song table changes.
     */
    @Query("select * from song")
    fun getLibrarySongsFlow(): Flow<List<Song>>

    /**
     * Only the column values are lowered, so query must already be lower case: an upper-case
     * letter in it never matches. A % or _ in query acts as a LIKE wildcard.
     */
    @Query("SELECT DISTINCT * \nFROM song \nWHERE LOWER(title) LIKE '%' || :query || '%' \n   OR LOWER(artists) LIKE '%' || :query || '%'\nORDER BY \n    -- Prioritize exact matches (case-insensitive)\n    (LOWER(title) = :query OR LOWER(artists) = :query) DESC,\n    -- Prioritize prefix matches (case-insensitive)\n    (LOWER(title) LIKE :query || '%' OR LOWER(artists) LIKE :query || '%') DESC,\n    -- Sort by position of match (earlier is better)\n    MIN(INSTR(LOWER(title), :query), INSTR(LOWER(artists), :query)) ASC,\n    -- Alphabetical tiebreaker (case-insensitive)\n    LOWER(title) ASC")
    suspend fun searchWithQuery(query: String): List<Song>

    /**
     * IGNORE: a duplicate id in the list is skipped instead of failing the transaction.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTempIds(ids: List<TempId>)

    @Query("DELETE FROM TempId")
    suspend fun deleteTempIds()

    @Query("DELETE FROM Song WHERE songId NOT IN (SELECT id FROM TempId)")
    suspend fun deleteSongsNotInTemp()

    /**
     * Keeps only the songs whose id is in ids: the ids are staged in TempId, every other song is
     * deleted, and the staging table is cleared again. An empty list deletes every song.
     */
    @Transaction
    suspend fun deleteExtraIds(ids: List<String>) {
        // Staging comes first, because deleteSongsNotInTemp keeps only what TempId holds at that
        // moment.
        insertTempIds(ids.map { TempId(it) })
        deleteSongsNotInTemp()
        // Cleared last, so the next call starts from an empty TempId.
        deleteTempIds()
    }

    @Query("SELECT songId FROM song")
    suspend fun getAllSongIds(): List<String>

    @Query("select * from song")
    suspend fun getLibrarySongsList(): List<Song>

    @Query("select * from song where artistId = :artistID")
    suspend fun getArtistLibrarySongs(artistID: String): List<Song>

    @Query("select count(*) from song")
    suspend fun getLibrarySongsCount(): Int
}
