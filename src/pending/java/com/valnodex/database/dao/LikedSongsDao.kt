/*
 * Room DAO for the LikedSongs table, looked up by songId. Liking a song is an insert, unliking is
 * a delete by id or by entity, and isSongExist checks the current state. No conflict strategy is
 * set, so an insert that clashes with an existing primary key throws.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.valnodex.database.models.LikedSong

@Dao
interface LikedSongsDao {

    @Insert
    suspend fun insertNewSong(likedSong: LikedSong)

    /**
     * The list insert runs in one transaction, so a clash on any row leaves none inserted.
     */
    @Insert
    suspend fun insertNewSongs(likedSongs: List<LikedSong>)

    @Query("SELECT EXISTS (SELECT 1 FROM LikedSongs WHERE songId=:songId)")
    suspend fun isSongExist(songId: String): Boolean

    @Query("SELECT * FROM LikedSongs WHERE songId=:songId")
    suspend fun getLikedSong(songId: String): LikedSong?

    @Query("DELETE FROM LikedSongs WHERE songId=:songId")
    suspend fun deleteLikedSong(songId: String)

    @Delete
    suspend fun deleteLikedSong(likedSong: LikedSong)

    @Query("DELETE FROM LikedSongs")
    suspend fun clearTable()

    @Query("SELECT * FROM LikedSongs")
    suspend fun getLikedSongs(): List<LikedSong>
}
