/*
 * Declares the Room database that joins fifteen entity classes into one schema and hands out one
 * DAO per area of the app. Room generates the concrete subclass, and each abstract accessor
 * returns a DAO bound to that same database instance. Callers get a DAO here and run its suspend
 * queries against the shared tables. Because the schema is fixed at version 1, changing an
 * entity's columns means raising the version and giving Room a migration.
 */
package com.valnodex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnodex.database.dao.AlbumDao
import com.valnodex.database.dao.ArtistDao
import com.valnodex.database.dao.CacheDao
import com.valnodex.database.dao.LikedSongsDao
import com.valnodex.database.dao.LyricDao
import com.valnodex.database.dao.PlaylistDao
import com.valnodex.database.dao.SongDao
import com.valnodex.database.dao.SongDownloadInfoDao
import com.valnodex.database.dao.ToDownloadDao
import com.valnodex.database.models.Album
import com.valnodex.database.models.AlbumDetail
import com.valnodex.database.models.AlbumRequestId
import com.valnodex.database.models.Artist
import com.valnodex.database.models.ArtistDetail
import com.valnodex.database.models.CacheSong
import com.valnodex.database.models.LikedSong
import com.valnodex.database.models.Playlist
import com.valnodex.database.models.PlaylistDetail
import com.valnodex.database.models.PlaylistDownloadState
import com.valnodex.database.models.Song
import com.valnodex.database.models.SongDownloadInfo
import com.valnodex.database.models.ToDownload
import com.valnodex.database.models.lyric.Lyric
import com.valnodex.database.models.lyric.SongSyncLyric

/**
 * Converters is applied database-wide, so every DAO and entity can use the field conversions it
 * declares.
 */
@TypeConverters(value = [Converters::class])
@Database(
    entities = [
        Album::class,
        AlbumRequestId::class,
        AlbumDetail::class,
        Artist::class,
        ArtistDetail::class,
        Song::class,
        CacheSong::class,
        LikedSong::class,
        Lyric::class,
        SongSyncLyric::class,
        PlaylistDownloadState::class,
        Playlist::class,
        PlaylistDetail::class,
        SongDownloadInfo::class,
        ToDownload::class,
    ],
    version = 1,
    exportSchema = true
)
/**
 * Nine accessors serve fifteen entities, so some DAOs cover several tables. For example, CacheDao
 * reads and writes Cache_Albums, Cache_Playlists and Cache_Songs.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun albumDao(): AlbumDao
    abstract fun artistDao(): ArtistDao
    abstract fun songDao(): SongDao
    abstract fun cacheDao(): CacheDao
    abstract fun likedSongsDao(): LikedSongsDao
    abstract fun lyricsDao(): LyricDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun songDownloadInfoDao(): SongDownloadInfoDao
    abstract fun toDownloadDao(): ToDownloadDao
}
