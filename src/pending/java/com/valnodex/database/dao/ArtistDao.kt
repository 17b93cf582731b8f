/*
 * Room DAO for the User_Artists table, keyed by id, plus an insert for ArtistDetail rows. Each
 * call suspends, lookups return null for a missing id, and inserts use Room's default abort when
 * they hit a duplicate key.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.Artist
import com.valnodex.database.models.ArtistDetail

@Dao
interface ArtistDao {

    @Insert
    suspend fun insertArtist(artist: Artist)

    @Update
    suspend fun updateArtist(artist: Artist)

    @Delete
    suspend fun deleteArtist(artist: Artist)

    /**
     * Removes the row by id alone, so the caller needs no loaded Artist; a missing id deletes
     * nothing.
     */
    @Query("DELETE FROM User_Artists WHERE id=:artistId")
    suspend fun deleteArtist(artistId: String)

    @Query("SELECT * FROM User_Artists WHERE id=:artistId")
    suspend fun getArtist(artistId: String): Artist?

    @Query("SELECT * FROM User_Artists WHERE id=:artistId")
    suspend fun getArtistDetail(artistId: String): ArtistDetail?

    @Query("DELETE FROM User_Artists")
    suspend fun clearTable()

    /**
     * The list goes in as one transaction, so a duplicate key anywhere aborts the call and no rows
     * are added.
     */
    @Insert
    suspend fun insertArtistsList(artists: List<Artist>)

    @Insert
    suspend fun insertArtistDetail(artistDetail: ArtistDetail)

    @Query("SELECT * FROM User_Artists")
    suspend fun getUserArtistsList(): List<Artist>
}
