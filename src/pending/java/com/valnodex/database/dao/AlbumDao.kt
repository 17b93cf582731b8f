/*
 * Room DAO for the User_Albums table, looked up by albumId. Single-row reads return null when the
 * row is absent, and no conflict strategy is set, so inserting a row whose primary key already
 * exists throws.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.Album

@Dao
interface AlbumDao {

    @Insert
    suspend fun insertAlbum(album: Album)

    @Update
    suspend fun updateAlbum(album: Album)

    @Delete
    suspend fun deleteAlbum(album: Album)

    /**
     * Deletes by id without loading the Album first; an unknown id deletes nothing.
     */
    @Query("DELETE FROM User_Albums WHERE albumId=:albumId")
    suspend fun deleteAlbum(albumId: String)

    @Query("SELECT * FROM User_Albums WHERE albumId=:albumId")
    suspend fun getAlbum(albumId: String): Album?

    @Query("DELETE FROM User_Albums")
    suspend fun clearTable()

    /**
     * Room runs the list insert in one transaction, so one clashing row leaves none inserted.
     */
    @Insert
    suspend fun insertAlbumsList(albums: List<Album>)

    /**
     * artistId is used as a LIKE pattern, so the caller must add % wildcards to match inside
     * albumArtistsDisplay; without them only the whole text matches.
     */
    @Query("SELECT * FROM User_Albums WHERE albumArtistsDisplay LIKE :artistId")
    suspend fun getArtistAlbums(artistId: String): List<Album>

    @Query("SELECT * FROM User_Albums")
    suspend fun getUserAlbumList(): List<Album>
}
