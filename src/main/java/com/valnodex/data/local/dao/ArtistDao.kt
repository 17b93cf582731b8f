package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.artist.ArtistDetail
import kotlinx.coroutines.flow.Flow

/**
 * The artists the user follows (table Artist) and the cached artist details (ArtistDetail).
 */
@Dao
interface ArtistDao {
    /**
     * REPLACE: inserting an artist whose artistId is already stored deletes the old row and writes
     * the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArtist(artist: Artist)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArtistsList(artists: List<Artist>)

    /**
     * Caching the detail of an artist again replaces the cached row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArtistDetail(artistDetail: ArtistDetail)

    @Delete
    suspend fun deleteArtist(artist: Artist)

    @Query("select * from artist where artistId = :artistId")
    suspend fun getArtist(artistId: String): Artist?

    @Query("select * from artistdetail where artistId = :artistId")
    suspend fun getArtistDetail(artistId: String): ArtistDetail?

    /**
     * Keeps the cached detail's follow flag in step with the server; no row changes when the
     * detail is not cached.
     */
    @Query("update artistdetail set isFollowing = :isFollowing where artistId = :artistId")
    suspend fun setArtistFollowedState(artistId: String, isFollowing: Boolean)

    @Query("select * from artist")
    fun getUserArtistsFlow(): Flow<List<Artist>>

    @Query("select * from artist")
    suspend fun getUserArtistsList(): List<Artist>

    @Query("select count(*) from artist")
    suspend fun getUserArtistsCount(): Int

    @Query("SELECT artistId FROM Artist")
    suspend fun getAllArtistIds(): List<String>

    /**
     * IGNORE skips a conflicting row instead of aborting the whole list, so repeated ids in
     * inputIds do not fail the staging step.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTempIds(tempIds: List<TempId>)

    @Query("DELETE FROM TempId")
    suspend fun deleteTempIds()

    /**
     * This keeps only the ids staged in TempId, so with TempId empty it deletes every artist.
     * Callers must stage the ids first.
     */
    @Query("DELETE FROM Artist WHERE artistId NOT IN (SELECT id FROM TempId)")
    suspend fun deleteItemsNotInTemp()

    /**
     * Keeps only the artists whose id is in inputIds: the ids are staged in TempId, every other
     * artist is deleted, and the staging table is cleared again.
     */
    @Transaction
    suspend fun deleteExtraIds(inputIds: List<String>) {
        // An empty inputIds stages nothing, so the next step deletes every artist not already in
        // TempId.
        insertTempIds(inputIds.map { TempId(it) })
        deleteItemsNotInTemp()
        // TempId is cleared last so that ids staged by this call cannot shield artists from a
        // later call.
        deleteTempIds()
    }
}
