/*
 * Declares the suspending reads and writes for the cache: album and playlist detail rows, plus
 * CacheSong rows grouped under one of them by withAlbumId or withPlaylistId. Callers cache a
 * collection by inserting its detail and songs, and check for it with the exists queries. To evict
 * a collection, callers delete the detail and also the songs that carry its id. These are separate
 * calls, so removing one leaves the other in place.
 */
package com.valnodex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.CacheSong

/**
 * Cached album and playlist details and their songs (CacheSong rows tied to a playlist by
 * withPlaylistId or to an album by withAlbumId).
 */
@Dao
interface CacheDao {
    /**
     * Both overloads replace a row on key conflict instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheSong(cache: CacheSong)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheSong(cache: List<CacheSong>)

    @Query("delete from CacheSong where withAlbumId = :albumId")
    suspend fun deleteCacheSongsWithAlbumId(albumId: String)

    @Query("delete from CacheSong where withPlaylistId = :playlistId")
    suspend fun deleteCacheSongsWithPlaylistId(playlistId: String)

    @Query("select * from cachesong")
    suspend fun getCachedSongs(): List<CacheSong>

    @Query("select * from cachesong where withPlaylistId = :id")
    suspend fun getCacheSongsWithPlaylistId(id: String): List<CacheSong>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylistDetail(detail: PlaylistDetail)

    @Query("select exists(select id from playlistdetail where id = :id)")
    suspend fun isPlaylistCached(id: String): Boolean

    /**
     * Returns null when no detail is stored for the id.
     */
    @Query("select * from playlistdetail where id = :id")
    suspend fun getPlaylistDetail(id: String): PlaylistDetail?

    @Update
    suspend fun updatePlaylistDetail(detail: PlaylistDetail)

    @Delete
    suspend fun deletePlaylistDetail(detail: PlaylistDetail)

    /**
     * Deletes by id without needing a loaded PlaylistDetail. An unknown id removes nothing.
     */
    @Query("delete from playlistdetail where id = :id")
    suspend fun deletePlaylistDetailWithId(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumDetail(detail: AlbumDetail)

    @Query("select exists(select id from albumdetail where id = :id)")
    suspend fun isAlbumCached(id: String): Boolean

    @Query("select * from albumdetail where id = :id")
    suspend fun getAlbumDetail(id: String): AlbumDetail?

    @Update
    suspend fun updateAlbumDetail(detail: AlbumDetail)

    @Delete
    suspend fun deleteAlbumDetail(detail: AlbumDetail)

    @Query("delete from albumdetail where id = :id")
    suspend fun deleteAlbumDetailWithId(id: String)

    @Query("select * from cachesong where withAlbumId = :id")
    suspend fun getCacheSongsWithAlbumId(id: String): List<CacheSong>

    /**
     * Returns one entry per CacheSong row with no DISTINCT, so the same songId can appear more
     * than once if several rows hold it.
     */
    @Query("SELECT songId FROM CacheSong")
    suspend fun getAllCachedSongIds(): List<String>
}
