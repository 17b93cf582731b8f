/*
 * Declares the Room database: twenty entity tables, schema version 14 reached by automatic
 * migrations from 12 and from 13, and twelve DAO getters. The implementation builds each DAO over
 * this one database, so all of them share its connection pool and transactions. The TempId table
 * is shared staging space: AlbumDao and ArtistDao both fill and empty it inside their
 * deleteExtraIds transactions. An install below version 12 has no migration listed here.
 */
package com.valnodex.data.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.valnodex.data.local.dao.AlbumDao
import com.valnodex.data.local.dao.ArtistDao
import com.valnodex.data.local.dao.ArtworkDao
import com.valnodex.data.local.dao.CacheDao
import com.valnodex.data.local.dao.DownloadListDao
import com.valnodex.data.local.dao.LikedSongsDao
import com.valnodex.data.local.dao.ListeningSessionDao
import com.valnodex.data.local.dao.LyricDao
import com.valnodex.data.local.dao.MusicVideoDao
import com.valnodex.data.local.dao.PlaylistDao
import com.valnodex.data.local.dao.SongDao
import com.valnodex.data.local.dao.SongDownloadInfoDao
import com.valnodex.data.local.models.Artwork
import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.Link
import com.valnodex.data.local.models.ListeningSession
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.local.models.lyric.Lyric
import com.valnodex.data.local.models.lyric.SongSyncLyric
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import com.valnodex.data.local.models.song.CacheSong
import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo

/**
 * The app's live database ("sparse_app.db"). The entity order is the table order of
 * AppDatabase_Impl; a change to any entity needs a new version and a migration.
 */
@Database(
    entities = [
        Playlist::class,
        PlaylistDetail::class,
        Album::class,
        AlbumDetail::class,
        Artist::class,
        Song::class,
        LikedSong::class,
        DownloadList::class,
        SongDownloadInfo::class,
        CacheSong::class,
        ArtistDetail::class,
        PlaylistDownloadState::class,
        Lyric::class,
        SongSyncLyric::class,
        MusicVideoEntity::class,
        DownloadedVideos::class,
        Link::class,
        Artwork::class,
        TempId::class,
        ListeningSession::class,
    ],
    version = 14,
    autoMigrations = [
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
    ],
    exportSchema = true
)
/**
 * exportSchema writes each version's schema as JSON, and the AutoMigration entries compare those
 * exported schemas to derive their SQL. Without the schemas for 12, 13 and 14, the two auto
 * migrations can't be produced.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room supplies each getter's body, and every DAO it returns works on this same database
     * instance.
     */
    abstract fun playlistDao(): PlaylistDao
    abstract fun albumDao(): AlbumDao
    /**
     * Returns ArtistDao_Impl, which serves both the Artist and the ArtistDetail tables.
     */
    abstract fun artistDao(): ArtistDao
    abstract fun songDao(): SongDao
    abstract fun likedSongsDao(): LikedSongsDao
    abstract fun downloadListDao(): DownloadListDao
    abstract fun cacheDao(): CacheDao
    abstract fun songDownloadInfoDao(): SongDownloadInfoDao
    abstract fun lyricsDao(): LyricDao
    /**
     * obsaLinDao hands out the MusicVideoDao.
     */
    abstract fun obsaLinDao(): MusicVideoDao
    abstract fun artworkDao(): ArtworkDao
    /**
     * Serves the ListeningSession table, which only exists from version 14 on.
     */
    abstract fun listeningSessionDao(): ListeningSessionDao
}
