/*
 * Declares the suspending access methods for the artwork table; ArtworkDao_Impl runs them against
 * the database.
 */
package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnodex.data.local.models.Artwork

/**
 * Artwork image files stored for songs (table Artwork, one generated id per row).
 */
@Dao
interface ArtworkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArtworks(artworks: List<Artwork>)

    @Delete
    suspend fun deleteArtworks(artwork: Artwork)

    /**
     * Lookup is by songId, so a batch of songs gets its artwork in one query, and songs without
     * artwork add no rows.
     */
    @Query("select * from artwork where songId in (:songIds)")
    suspend fun getArtwork(songIds: List<String>): List<Artwork>

    @Query("select * from artwork")
    suspend fun load(): List<Artwork>

    @Query("delete from artwork")
    suspend fun clearTable()
}
