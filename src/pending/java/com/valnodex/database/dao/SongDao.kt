/*
 * Room DAO for the Songs library table, keyed by songId. It inserts, updates and deletes songs,
 * looks one up by id, and reads either the whole library or the songs matched by an artist
 * pattern.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.Song

@Dao
interface SongDao {

    @Insert
    suspend fun insertSong(song: Song)

    @Insert
    suspend fun insertSongs(songs: List<Song>)

    @Update
    suspend fun updateSong(song: Song)

    @Delete
    suspend fun deleteSong(song: Song)

    @Query("SELECT EXISTS (SELECT 1 FROM Songs WHERE songId=:songId)")
    suspend fun isSongExist(songId: String): Boolean

    @Query("SELECT * FROM Songs WHERE songId=:songId")
    suspend fun getSong(songId: String): Song?

    @Query("DELETE FROM Songs")
    suspend fun clearTable()

    @Query("SELECT * FROM Songs")
    suspend fun getLibrarySongs(): List<Song>

    /**
     * artistId is a LIKE pattern on artistsDisplay, so callers need % wildcards to match inside
     * the text. SQLite's LIKE also ignores ASCII case.
     */
    @Query("SELECT * FROM Songs WHERE artistsDisplay LIKE :artistId")
    suspend fun getArtistLibrarySongs(artistId: String): List<Song>

    /**
     * Rewrites only the link column for one song; an unknown songId changes no row and raises no
     * error.
     */
    @Query("UPDATE Songs SET link=:link WHERE songId=:songId")
    suspend fun updateSongLink(songId: String, link: String)
}
