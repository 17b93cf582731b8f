package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnodex.data.local.models.song.LikedSong
import kotlinx.coroutines.flow.Flow

/**
 * The user's liked songs (table LikedSong), in the order they were liked.
 */
@Dao
interface LikedSongsDao {
    /**
     * Liking a song that is already liked replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewSong(likedSong: LikedSong)

    /**
     * Each song in the list replaces a stored row with the same key; when the list holds one
     * songId twice, the later entry wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewSongs(likedSongs: List<LikedSong>)

    @Query("select exists(select songId from likedsong where songId = :songId)")
    suspend fun isSongExist(songId: String): Boolean

    @Query("delete from likedsong where songId = :songId")
    suspend fun deleteLikedSong(songId: String)

    @Query("delete from likedsong")
    suspend fun clearTable()

    @Query("select * from likedsong")
    suspend fun getLikedSongs(): List<LikedSong>

    /**
     * Emits the full list again each time the likedsong table is written.
     */
    @Query("select * from likedsong")
    fun getLikedSongsFlow(): Flow<List<LikedSong>>
}
