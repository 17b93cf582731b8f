/*
 * Holds fetched album and playlist details in Cache_Albums and Cache_Playlists, and their tracks
 * in Cache_Songs. Each CacheSong is tied to its collection through an albumId or playlistId
 * column. Caching a collection takes a detail insert followed by a song-list insert. Removing it
 * takes both the detail delete and the matching Cache_Songs delete, since no query here links the
 * two. Inserts set no conflict strategy, so re-inserting an existing key throws; isAlbumCached and
 * isPlaylistCached let a caller check first.
 */
package com.valnodex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnodex.database.models.AlbumDetail
import com.valnodex.database.models.CacheSong
import com.valnodex.database.models.PlaylistDetail

@Dao
interface CacheDao {

    /**
     * Returns an empty list when no cached song carries this albumId.
     */
    @Query("SELECT * FROM Cache_Songs WHERE albumId=:albumId")
    suspend fun getCacheSongsWithAlbumId(albumId: String): List<CacheSong>

    @Query("SELECT * FROM Cache_Songs WHERE playlistId=:playlistId")
    suspend fun getCacheSongsWithPlaylistId(playlistId: String): List<CacheSong>

    @Insert
    suspend fun insertAlbumDetail(albumDetail: AlbumDetail)

    @Delete
    suspend fun deleteAlbumDetail(albumDetail: AlbumDetail)

    @Update
    suspend fun updateAlbumDetail(albumDetail: AlbumDetail)

    @Query("SELECT * FROM Cache_Albums WHERE id=:albumId")
    suspend fun getAlbumDetail(albumId: String): AlbumDetail?

    @Query("DELETE FROM Cache_Albums WHERE id=:albumId")
    suspend fun deleteAlbumDetailWithId(albumId: String)

    @Insert
    suspend fun insertPlaylistDetail(playlistDetail: PlaylistDetail)

    @Delete
    suspend fun deletePlaylistDetail(playlistDetail: PlaylistDetail)

    @Update
    suspend fun updatePlaylistDetail(playlistDetail: PlaylistDetail)

    @Query("SELECT * FROM Cache_Playlists WHERE id=:playlistId")
    suspend fun getPlaylistDetail(playlistId: String): PlaylistDetail?

    @Query("DELETE FROM Cache_Playlists WHERE id=:playlistId")
    suspend fun deletePlaylistDetailWithId(playlistId: String)

    /**
     * insertAlbumDetailSongs and insertPlaylistDetailSongs produce the same insert into
     * Cache_Songs. Which collection a song joins depends only on the albumId or playlistId set on
     * each CacheSong.
     */
    @Insert
    suspend fun insertAlbumDetailSongs(songs: List<CacheSong>)

    @Insert
    suspend fun insertPlaylistDetailSongs(songs: List<CacheSong>)

    @Update
    suspend fun updateCacheSong(cacheSong: CacheSong)
    
    /**
     * Returns every cached song from all albums and playlists, unfiltered.
     */
    @Query("SELECT * FROM Cache_Songs")
    suspend fun getCachedSongs(): List<CacheSong>
    
    /**
     * Deleting an album's detail row leaves its songs in place; call this alongside
     * deleteAlbumDetailWithId to clear the album fully.
     */
    @Query("DELETE FROM Cache_Songs WHERE albumId=:albumId")
    suspend fun deleteCacheSongsWithAlbumId(albumId: String)
    
    /**
     * The playlist counterpart of the album cleanup; use it with deletePlaylistDetailWithId.
     */
    @Query("DELETE FROM Cache_Songs WHERE playlistId=:playlistId")
    suspend fun deleteCacheSongsWithPlaylistId(playlistId: String)

    /**
     * SELECT EXISTS yields 1 or 0, which Room maps to true or false, so an absent id gives false,
     * never null.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM Cache_Albums WHERE id=:albumId)")
    suspend fun isAlbumCached(albumId: String): Boolean

    @Query("SELECT EXISTS (SELECT 1 FROM Cache_Playlists WHERE id=:playlistId)")
    suspend fun isPlaylistCached(playlistId: String): Boolean
}
