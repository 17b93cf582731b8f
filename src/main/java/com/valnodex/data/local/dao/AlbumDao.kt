package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.album.Album
import kotlinx.coroutines.flow.Flow

/**
 * The user's library albums (table Album) and the TempId staging table used to drop albums the
 * server no longer lists.
 */
@Dao
interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbum(album: Album)

    @Query("delete from album where albumId = :albumId")
    suspend fun deleteAlbum(albumId: String)

    @Delete
    suspend fun deleteAlbum(album: Album)

    /**
     * Matches by primary key and does nothing when the album isn't stored.
     */
    @Update
    suspend fun updateAlbum(album: Album)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumsList(albums: List<Album>)

    @Query("select * from album")
    suspend fun getUserAlbumList(): List<Album>

    @Query("select * from album")
    fun getUserAlbumFlow(): Flow<List<Album>>

    /**
     * IGNORE drops duplicate ids instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTempIds(tempIds: List<TempId>)

    @Query("DELETE FROM TempId")
    suspend fun deleteTempIds()

    /**
     * Only the columns are lower-cased, so the query must be passed in lower case or capital
     * letters never match.
     */
    @Query("SELECT * FROM album WHERE LOWER(albumTitle) LIKE '%' || :query || '%' OR LOWER(albumArtist) LIKE '%' || :query || '%'")
    suspend fun searchWithQuery(query: String): List<Album>

    @Query("select * from album where albumArtistId = :artistId")
    suspend fun getArtistAlbums(artistId: String): List<Album>

    @Query("select * from album where albumId = :albumId")
    suspend fun getAlbum(albumId: String): Album?

    @Query("select count(*) from album")
    suspend fun getUserAlbumsCount(): Int

    @Query("SELECT albumId FROM Album")
    suspend fun getAllAlbumIds(): List<String>

    /**
     * With TempId empty, every album is deleted.
     */
    @Query("DELETE FROM Album WHERE albumId NOT IN (SELECT id FROM TempId)")
    suspend fun deleteItemsNotInTemp()

    /**
     * Keeps only the albums whose id is in inputIds: the ids are staged in TempId, every other
     * album is deleted, and the staging table is cleared again.
     */
    @Transaction
    suspend fun deleteExtraIds(inputIds: List<String>) {
        // An empty inputIds deletes every album. If a step throws, the transaction rolls back, so
        // TempId is never left filled.
        insertTempIds(inputIds.map { TempId(it) })
        deleteItemsNotInTemp()
        deleteTempIds()
    }
}
