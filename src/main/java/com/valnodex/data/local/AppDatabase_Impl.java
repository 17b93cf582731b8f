/*
 * Builds, resets and checks the SQLite schema behind AppDatabase. The schema has twenty entity
 * tables plus Room's one-row room_master_table. Room drives the schema through the delegate from
 * createOpenDelegate: createAllTables on a new file, dropAllTables on a destructive reset, the
 * auto-migrations from createAutoMigrations on upgrade, onValidateSchema to compare every table
 * with the layout declared here, and onOpen to attach the invalidation tracker. The same twenty
 * table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding, renaming or removing a table means
 * editing all five together. Twelve accessors each hand out one lazily built DAO implementation
 * bound to this database.
 */
package com.valnodex.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.valnodex.data.local.dao.AlbumDao;
import com.valnodex.data.local.dao.AlbumDao_Impl;
import com.valnodex.data.local.dao.ArtistDao;
import com.valnodex.data.local.dao.ArtistDao_Impl;
import com.valnodex.data.local.dao.ArtworkDao;
import com.valnodex.data.local.dao.ArtworkDao_Impl;
import com.valnodex.data.local.dao.CacheDao;
import com.valnodex.data.local.dao.CacheDao_Impl;
import com.valnodex.data.local.dao.DownloadListDao;
import com.valnodex.data.local.dao.DownloadListDao_Impl;
import com.valnodex.data.local.dao.LikedSongsDao;
import com.valnodex.data.local.dao.LikedSongsDao_Impl;
import com.valnodex.data.local.dao.ListeningSessionDao;
import com.valnodex.data.local.dao.ListeningSessionDao_Impl;
import com.valnodex.data.local.dao.LyricDao;
import com.valnodex.data.local.dao.LyricDao_Impl;
import com.valnodex.data.local.dao.MusicVideoDao;
import com.valnodex.data.local.dao.MusicVideoDao_Impl;
import com.valnodex.data.local.dao.PlaylistDao;
import com.valnodex.data.local.dao.PlaylistDao_Impl;
import com.valnodex.data.local.dao.SongDao;
import com.valnodex.data.local.dao.SongDao_Impl;
import com.valnodex.data.local.dao.SongDownloadInfoDao;
import com.valnodex.data.local.dao.SongDownloadInfoDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


/**
 * Unchecked and cast warnings are silenced because onValidateSchema builds its foreign-key and
 * index sets as raw LinkedHashSet, and getRequiredTypeConverterClasses fills a raw LinkedHashMap.
 * The class holds no table data of its own. It connects Room's open, migrate, invalidate and clear
 * hooks to this schema, and it hands out the DAO implementations that run the actual queries.
 */
@SuppressWarnings({"unchecked", "cast"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is a Kotlin lazy value. Its implementation is constructed on the first accessor
  // call, receives this database as its only argument, and the same instance is returned from then
  // on. Kotlin's default lazy mode is synchronized, so two threads hitting an accessor at the same
  // moment still share one instance. No DAO is built until something asks for it.
  private final Lazy<PlaylistDao> _playlistDao = LazyKt.lazy(() -> {
    return new PlaylistDao_Impl(this);
  });

  private final Lazy<AlbumDao> _albumDao = LazyKt.lazy(() -> {
    return new AlbumDao_Impl(this);
  });

  private final Lazy<ArtistDao> _artistDao = LazyKt.lazy(() -> {
    return new ArtistDao_Impl(this);
  });

  private final Lazy<SongDao> _songDao = LazyKt.lazy(() -> {
    return new SongDao_Impl(this);
  });

  private final Lazy<LikedSongsDao> _likedSongsDao = LazyKt.lazy(() -> {
    return new LikedSongsDao_Impl(this);
  });

  private final Lazy<DownloadListDao> _downloadListDao = LazyKt.lazy(() -> {
    return new DownloadListDao_Impl(this);
  });

  private final Lazy<CacheDao> _cacheDao = LazyKt.lazy(() -> {
    return new CacheDao_Impl(this);
  });

  private final Lazy<SongDownloadInfoDao> _songDownloadInfoDao = LazyKt.lazy(() -> {
    return new SongDownloadInfoDao_Impl(this);
  });

  private final Lazy<LyricDao> _lyricDao = LazyKt.lazy(() -> {
    return new LyricDao_Impl(this);
  });

  private final Lazy<MusicVideoDao> _musicVideoDao = LazyKt.lazy(() -> {
    return new MusicVideoDao_Impl(this);
  });

  private final Lazy<ArtworkDao> _artworkDao = LazyKt.lazy(() -> {
    return new ArtworkDao_Impl(this);
  });

  private final Lazy<ListeningSessionDao> _listeningSessionDao = LazyKt.lazy(() -> {
    return new ListeningSessionDao_Impl(this);
  });

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The delegate carries schema version 14 and two identity hashes describing this exact schema.
    // createAllTables stores the first hash in room_master_table. On later opens Room reads that
    // row back and compares it with these values to decide whether the file was written for this
    // schema. Change an entity and the version, the hashes, the CREATE statements and the
    // validation maps must all move in step.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(14, "ae482c0058c4323d3bb3254233af966b", "99f1d4946ae1622cf263b3a6f17d7e15") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // Kotlin's parameter check fails fast on a null connection before any SQL is sent. Every
        // hook in this delegate starts the same way, so none of them can run a statement against a
        // missing connection.
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Every statement uses CREATE TABLE IF NOT EXISTS, so a file that already holds some of
        // these tables keeps them and their rows instead of failing on a duplicate name. Names,
        // types, NOT NULL flags and defaults here must agree with the maps in onValidateSchema.
        // Playlist, for instance, keys on playlistId and stores isFollowing, isPrivate, canEdit
        // and shouldUpdate as INTEGER NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Playlist` (`playlistId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))");
        // PlaylistDetail repeats most Playlist columns but keys on id rather than playlistId and
        // has no shouldUpdate column. The two tables are separate, and no foreign key ties them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlaylistDetail` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Album keys on albumId while AlbumDetail keys on id, and their column sets differ. A row
        // in one table does not imply a row in the other, since no table in this schema declares a
        // foreign key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Album` (`albumId` TEXT NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtistId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `releaseAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, PRIMARY KEY(`albumId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AlbumDetail` (`id` TEXT NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtistId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `releaseAt` TEXT NOT NULL, `totalVisit` INTEGER NOT NULL, `todayVisit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Artist` (`artistId` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, PRIMARY KEY(`artistId`))");
        // lastPlayed and playedCount are INTEGER NOT NULL with no default, so every insert into
        // Song must supply both or SQLite rejects the row. SongDownloadInfo carries the same pair
        // under the same rule.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Song` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL, `lastPlayed` INTEGER NOT NULL, `playedCount` INTEGER NOT NULL, PRIMARY KEY(`songId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LikedSong` (`songId` TEXT NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `stream` TEXT NOT NULL, PRIMARY KEY(`songId`))");
        // requestId, totalSize and lastByte are stored as integers, while lastPercentage is TEXT.
        // groupId is the one column in DownloadList written without NOT NULL, so it alone may be
        // left null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadList` (`itemId` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `requestId` INTEGER NOT NULL, `groupId` INTEGER, `totalSize` INTEGER NOT NULL, `lastByte` INTEGER NOT NULL, `lastPercentage` TEXT NOT NULL, `isFailed` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // fileName has DEFAULT '', the only column default anywhere in this schema. SQLite fills
        // it in only when an insert leaves fileName out; an explicit null still breaks NOT NULL.
        // checksum is the single nullable column in this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SongDownloadInfo` (`songId` TEXT NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL DEFAULT '', `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL, `isInCollection` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `playedCount` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`songId`))");
        // CacheSong uses a surrogate key. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands
        // out rising ids and never reuses the id of a deleted row. songId has no unique
        // constraint, so the same song may sit in several rows, for example once with one
        // withPlaylistId value and again with another.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CacheSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `withPlaylistId` TEXT NOT NULL, `withAlbumId` TEXT NOT NULL, `songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ArtistDetail` (`artistId` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `source` TEXT NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`artistId`))");
        // id is an INTEGER primary key without AUTOINCREMENT, so in SQLite it aliases the rowid.
        // playlistId carries no unique constraint of its own.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlaylistDownloadState` (`id` INTEGER NOT NULL, `playlistId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // lyricId is assigned by SQLite and songId is required. farsiLyrics, fullLyrics and lyrics
        // may each be null, so a row can hold any subset of the three texts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Lyric` (`lyricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `farsiLyrics` TEXT, `fullLyrics` TEXT, `lyrics` TEXT)");
        // Rows are keyed by the auto-assigned syncLyricId, not by the separate required _id text
        // column. milliseconds is REAL, one of only two floating-point columns in the schema; the
        // other is ListeningSession.startedAt.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SongSyncLyric` (`syncLyricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `_id` TEXT NOT NULL, `duration` TEXT, `line` TEXT, `lrcTimestamp` TEXT, `milliseconds` REAL, `subline` TEXT)");
        // download_at is the only snake_case column name here. Room matches columns by exact name,
        // so renaming it in this statement but not in the validation map, or the other way round,
        // breaks validation. streamUrl, downloadUrl and videoPath are the nullable columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MusicVideoEntity` (`videoId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `streamUrl` TEXT, `downloadUrl` TEXT, `isDownloading` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `videoPath` TEXT, PRIMARY KEY(`videoId`))");
        // DownloadedVideos shares most columns with MusicVideoEntity but adds path and fileName as
        // NOT NULL and drops the URL columns, isDownloading and videoPath. Its fileName has no
        // default, unlike the one in SongDownloadInfo.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadedVideos` (`videoId` TEXT NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // Because itemId is the primary key, Link holds at most one link row per itemId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Link` (`itemId` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`itemId`))");
        // Artwork gets an auto-assigned id like CacheSong. songId is not unique, so several
        // artwork paths may be stored for one song.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Artwork` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `path` TEXT NOT NULL)");
        // TempId has a single text column that is also its primary key, so the table holds a set
        // of distinct strings and a duplicate insert conflicts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TempId` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ListeningSession is keyed by a text id, so the writer supplies the key rather than
        // SQLite. startedAt is REAL and listenedMs INTEGER; contextValue is the only nullable
        // column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ListeningSession` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `contextKey` TEXT NOT NULL, `contextValue` TEXT, `startedAt` REAL NOT NULL, `listenedMs` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's bookkeeping table, not an entity. It is absent from
        // dropAllTables, from the invalidation tracker and from clearAllTables, and so it survives
        // all three.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at the fixed id 42 keeps exactly one row and overwrites any earlier
        // hash. The stored string must equal the identity hash passed to the delegate above;
        // otherwise the next open treats the file as a different schema.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae482c0058c4323d3bb3254233af966b')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Drops the same twenty entity tables that createAllTables makes. IF EXISTS lets a partly
        // built file be reset without an error on the first missing table. room_master_table is
        // left in place, and when Room follows a destructive reset with createAllTables, that
        // method's INSERT OR REPLACE overwrites the stale hash.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Playlist`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlaylistDetail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Album`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AlbumDetail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Artist`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Song`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LikedSong`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownloadList`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SongDownloadInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CacheSong`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ArtistDetail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlaylistDownloadState`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Lyric`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SongSyncLyric`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MusicVideoEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownloadedVideos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Link`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Artwork`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TempId`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ListeningSession`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
        // Runs once the tables exist on a brand-new file. Its body does nothing beyond the null
        // check, so a new database starts with every table empty and no seed rows.
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Runs each time the database is opened. It prepares Room's invalidation tracking on this
        // connection, so observers registered with the tracker learn of writes to the twenty
        // tracked tables. Skipping it would leave observed results stale after writes.
        AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Before any migration step, DBUtil removes the triggers Room keeps for syncing FTS
        // tables, so a migration can alter tables without those triggers in the way.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
        // Nothing runs after migrations in this hook. The check that a migration left the right
        // shape happens in onValidateSchema.
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      // Compares the expected schema of every table with the one found on disk.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Every table is checked in five steps. The method builds the expected column map, creates
        // empty foreign-key and index sets, wraps them in a TableInfo, reads the live table with
        // TableInfo.Companion.read, and compares the two. A Column's leading arguments are its
        // name, SQL type, whether it is NOT NULL, its position in the primary key and its default
        // text. A table missing from the file reads back with no columns and fails the comparison
        // too.
        final Map<String, TableInfo.Column> _columnsPlaylist = new LinkedHashMap<String, TableInfo.Column>();
        // playlistId is the sole key column, so its primary-key position is 1; every other
        // Playlist column passes 0 to show it is outside the key.
        _columnsPlaylist.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 1, null, 1));
        _columnsPlaylist.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        _columnsPlaylist.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsPlaylist.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, 1));
        _columnsPlaylist.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, 1));
        _columnsPlaylist.put("shouldUpdate", new TableInfo.Column("shouldUpdate", "INTEGER", true, 0, null, 1));
        // The empty foreign-key and index sets are part of what equals compares. A foreign key or
        // index present on the file but not listed here would make this table fail validation.
        final Set _foreignKeysPlaylist = new LinkedHashSet();
        final Set _indicesPlaylist = new LinkedHashSet();
        final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.Companion.read(connection, "Playlist");
        // At the first table that differs, the method returns at once with valid set to false.
        // Later tables go unchecked, so each open reports at most one mismatched table. Room then
        // refuses to use the database, rather than let DAO queries run against the wrong shape.
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts one after the other. That makes a wrong type, nullability flag or default easy
          // to spot side by side.
          return new RoomOpenDelegate.ValidationResult(false, "Playlist(com.valnodex.data.local.models.playlist.Playlist).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist);
        }
        // PlaylistDetail's columns match Playlist's except for the missing shouldUpdate, and its
        // key column is id. Editing one of these two maps has no effect on the other.
        final Map<String, TableInfo.Column> _columnsPlaylistDetail = new LinkedHashMap<String, TableInfo.Column>();
        _columnsPlaylistDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPlaylistDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPlaylistDetail.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsPlaylistDetail.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsPlaylistDetail.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsPlaylistDetail.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        _columnsPlaylistDetail.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsPlaylistDetail.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsPlaylistDetail.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, 1));
        _columnsPlaylistDetail.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, 1));
        final Set _foreignKeysPlaylistDetail = new LinkedHashSet();
        final Set _indicesPlaylistDetail = new LinkedHashSet();
        final TableInfo _infoPlaylistDetail = new TableInfo("PlaylistDetail", _columnsPlaylistDetail, _foreignKeysPlaylistDetail, _indicesPlaylistDetail);
        final TableInfo _existingPlaylistDetail = TableInfo.Companion.read(connection, "PlaylistDetail");
        if (!_infoPlaylistDetail.equals(_existingPlaylistDetail)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlaylistDetail(com.valnodex.data.local.models.playlist.PlaylistDetail).\n Expected:\n" + _infoPlaylistDetail + "\n Found:\n" + _existingPlaylistDetail);
        }
        // All nine Album columns are NOT NULL with no default, and only albumId has primary-key
        // position 1. A migrated Album table must report each column exactly that way.
        final Map<String, TableInfo.Column> _columnsAlbum = new LinkedHashMap<String, TableInfo.Column>();
        _columnsAlbum.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 1, null, 1));
        _columnsAlbum.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("albumArtist", new TableInfo.Column("albumArtist", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("albumArtistId", new TableInfo.Column("albumArtistId", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("releaseAt", new TableInfo.Column("releaseAt", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsAlbum.put("shouldUpdate", new TableInfo.Column("shouldUpdate", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysAlbum = new LinkedHashSet();
        final Set _indicesAlbum = new LinkedHashSet();
        final TableInfo _infoAlbum = new TableInfo("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final TableInfo _existingAlbum = TableInfo.Companion.read(connection, "Album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new RoomOpenDelegate.ValidationResult(false, "Album(com.valnodex.data.local.models.album.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum);
        }
        // AlbumDetail has twelve columns, including the counters totalVisit and todayVisit as
        // INTEGER NOT NULL, and it is keyed on id rather than albumId.
        final Map<String, TableInfo.Column> _columnsAlbumDetail = new LinkedHashMap<String, TableInfo.Column>();
        _columnsAlbumDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAlbumDetail.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("albumArtist", new TableInfo.Column("albumArtist", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("albumArtistId", new TableInfo.Column("albumArtistId", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        _columnsAlbumDetail.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("releaseAt", new TableInfo.Column("releaseAt", "TEXT", true, 0, null, 1));
        _columnsAlbumDetail.put("totalVisit", new TableInfo.Column("totalVisit", "INTEGER", true, 0, null, 1));
        _columnsAlbumDetail.put("todayVisit", new TableInfo.Column("todayVisit", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysAlbumDetail = new LinkedHashSet();
        final Set _indicesAlbumDetail = new LinkedHashSet();
        final TableInfo _infoAlbumDetail = new TableInfo("AlbumDetail", _columnsAlbumDetail, _foreignKeysAlbumDetail, _indicesAlbumDetail);
        final TableInfo _existingAlbumDetail = TableInfo.Companion.read(connection, "AlbumDetail");
        if (!_infoAlbumDetail.equals(_existingAlbumDetail)) {
          return new RoomOpenDelegate.ValidationResult(false, "AlbumDetail(com.valnodex.data.local.models.album.AlbumDetail).\n Expected:\n" + _infoAlbumDetail + "\n Found:\n" + _existingAlbumDetail);
        }
        // Artist is the smallest of the artist tables, with five NOT NULL columns keyed on
        // artistId. ArtistDetail adds subtitle, source and shareLink under the same key name.
        final Map<String, TableInfo.Column> _columnsArtist = new LinkedHashMap<String, TableInfo.Column>();
        _columnsArtist.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 1, null, 1));
        _columnsArtist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsArtist.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsArtist.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsArtist.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysArtist = new LinkedHashSet();
        final Set _indicesArtist = new LinkedHashSet();
        final TableInfo _infoArtist = new TableInfo("Artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        final TableInfo _existingArtist = TableInfo.Companion.read(connection, "Artist");
        if (!_infoArtist.equals(_existingArtist)) {
          return new RoomOpenDelegate.ValidationResult(false, "Artist(com.valnodex.data.local.models.artist.Artist).\n Expected:\n" + _infoArtist + "\n Found:\n" + _existingArtist);
        }
        // Song's map includes lastPlayed and playedCount. A file whose Song table lacks either
        // column, or allows null in either, fails here.
        final Map<String, TableInfo.Column> _columnsSong = new LinkedHashMap<String, TableInfo.Column>();
        _columnsSong.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
        _columnsSong.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsSong.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
        _columnsSong.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsSong.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSong.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSong.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsSong.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, 1));
        _columnsSong.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1));
        _columnsSong.put("playedCount", new TableInfo.Column("playedCount", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysSong = new LinkedHashSet();
        final Set _indicesSong = new LinkedHashSet();
        final TableInfo _infoSong = new TableInfo("Song", _columnsSong, _foreignKeysSong, _indicesSong);
        final TableInfo _existingSong = TableInfo.Companion.read(connection, "Song");
        if (!_infoSong.equals(_existingSong)) {
          return new RoomOpenDelegate.ValidationResult(false, "Song(com.valnodex.data.local.models.song.Song).\n Expected:\n" + _infoSong + "\n Found:\n" + _existingSong);
        }
        // LikedSong keys on songId like Song does but has no lastPlayed or playedCount. A layout
        // copied from Song would therefore fail validation for this table.
        final Map<String, TableInfo.Column> _columnsLikedSong = new LinkedHashMap<String, TableInfo.Column>();
        _columnsLikedSong.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
        _columnsLikedSong.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsLikedSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsLikedSong.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, 1));
        final Set _foreignKeysLikedSong = new LinkedHashSet();
        final Set _indicesLikedSong = new LinkedHashSet();
        final TableInfo _infoLikedSong = new TableInfo("LikedSong", _columnsLikedSong, _foreignKeysLikedSong, _indicesLikedSong);
        final TableInfo _existingLikedSong = TableInfo.Companion.read(connection, "LikedSong");
        if (!_infoLikedSong.equals(_existingLikedSong)) {
          return new RoomOpenDelegate.ValidationResult(false, "LikedSong(com.valnodex.data.local.models.song.LikedSong).\n Expected:\n" + _infoLikedSong + "\n Found:\n" + _existingLikedSong);
        }
        // DownloadList's map has twelve columns keyed on itemId. Most are NOT NULL, and groupId is
        // the exception handled below.
        final Map<String, TableInfo.Column> _columnsDownloadList = new LinkedHashMap<String, TableInfo.Column>();
        _columnsDownloadList.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsDownloadList.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDownloadList.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsDownloadList.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDownloadList.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsDownloadList.put("requestId", new TableInfo.Column("requestId", "INTEGER", true, 0, null, 1));
        // groupId is declared with notNull false, the match for the missing NOT NULL in its CREATE
        // statement. Flipping only one of the two sides makes DownloadList fail validation.
        _columnsDownloadList.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, 1));
        _columnsDownloadList.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadList.put("lastByte", new TableInfo.Column("lastByte", "INTEGER", true, 0, null, 1));
        _columnsDownloadList.put("lastPercentage", new TableInfo.Column("lastPercentage", "TEXT", true, 0, null, 1));
        _columnsDownloadList.put("isFailed", new TableInfo.Column("isFailed", "INTEGER", true, 0, null, 1));
        _columnsDownloadList.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysDownloadList = new LinkedHashSet();
        final Set _indicesDownloadList = new LinkedHashSet();
        final TableInfo _infoDownloadList = new TableInfo("DownloadList", _columnsDownloadList, _foreignKeysDownloadList, _indicesDownloadList);
        final TableInfo _existingDownloadList = TableInfo.Companion.read(connection, "DownloadList");
        if (!_infoDownloadList.equals(_existingDownloadList)) {
          return new RoomOpenDelegate.ValidationResult(false, "DownloadList(com.valnodex.data.local.models.DownloadList).\n Expected:\n" + _infoDownloadList + "\n Found:\n" + _existingDownloadList);
        }
        final Map<String, TableInfo.Column> _columnsSongDownloadInfo = new LinkedHashMap<String, TableInfo.Column>();
        _columnsSongDownloadInfo.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
        _columnsSongDownloadInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        // The default is given as the SQL text '' quoted exactly as it follows DEFAULT in
        // createAllTables. Suppose a file's SongDownloadInfo table was built without that default.
        // It then reads back with no default, and this column no longer matches even though its
        // name, type and nullability do.
        _columnsSongDownloadInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, "''", 1));
        _columnsSongDownloadInfo.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSongDownloadInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, 1));
        _columnsSongDownloadInfo.put("isInCollection", new TableInfo.Column("isInCollection", "INTEGER", true, 0, null, 1));
        _columnsSongDownloadInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, 1));
        _columnsSongDownloadInfo.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1));
        _columnsSongDownloadInfo.put("playedCount", new TableInfo.Column("playedCount", "INTEGER", true, 0, null, 1));
        _columnsSongDownloadInfo.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        // checksum passes notNull false, matching the absence of NOT NULL in the CREATE statement.
        // It is the only nullable column among the seventeen in SongDownloadInfo.
        _columnsSongDownloadInfo.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, 1));
        final Set _foreignKeysSongDownloadInfo = new LinkedHashSet();
        final Set _indicesSongDownloadInfo = new LinkedHashSet();
        final TableInfo _infoSongDownloadInfo = new TableInfo("SongDownloadInfo", _columnsSongDownloadInfo, _foreignKeysSongDownloadInfo, _indicesSongDownloadInfo);
        final TableInfo _existingSongDownloadInfo = TableInfo.Companion.read(connection, "SongDownloadInfo");
        if (!_infoSongDownloadInfo.equals(_existingSongDownloadInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "SongDownloadInfo(com.valnodex.data.local.models.song.SongDownloadInfo).\n Expected:\n" + _infoSongDownloadInfo + "\n Found:\n" + _existingSongDownloadInfo);
        }
        // CacheSong's id is an INTEGER at primary-key position 1. TableInfo records no
        // AUTOINCREMENT flag, so that keyword takes no part in this comparison.
        final Map<String, TableInfo.Column> _columnsCacheSong = new LinkedHashMap<String, TableInfo.Column>();
        _columnsCacheSong.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCacheSong.put("withPlaylistId", new TableInfo.Column("withPlaylistId", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("withAlbumId", new TableInfo.Column("withAlbumId", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsCacheSong.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsCacheSong.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, 1));
        final Set _foreignKeysCacheSong = new LinkedHashSet();
        final Set _indicesCacheSong = new LinkedHashSet();
        final TableInfo _infoCacheSong = new TableInfo("CacheSong", _columnsCacheSong, _foreignKeysCacheSong, _indicesCacheSong);
        final TableInfo _existingCacheSong = TableInfo.Companion.read(connection, "CacheSong");
        if (!_infoCacheSong.equals(_existingCacheSong)) {
          return new RoomOpenDelegate.ValidationResult(false, "CacheSong(com.valnodex.data.local.models.song.CacheSong).\n Expected:\n" + _infoCacheSong + "\n Found:\n" + _existingCacheSong);
        }
        final Map<String, TableInfo.Column> _columnsArtistDetail = new LinkedHashMap<String, TableInfo.Column>();
        _columnsArtistDetail.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 1, null, 1));
        _columnsArtistDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsArtistDetail.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsArtistDetail.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsArtistDetail.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsArtistDetail.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        _columnsArtistDetail.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsArtistDetail.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, 1));
        final Set _foreignKeysArtistDetail = new LinkedHashSet();
        final Set _indicesArtistDetail = new LinkedHashSet();
        final TableInfo _infoArtistDetail = new TableInfo("ArtistDetail", _columnsArtistDetail, _foreignKeysArtistDetail, _indicesArtistDetail);
        final TableInfo _existingArtistDetail = TableInfo.Companion.read(connection, "ArtistDetail");
        if (!_infoArtistDetail.equals(_existingArtistDetail)) {
          return new RoomOpenDelegate.ValidationResult(false, "ArtistDetail(com.valnodex.data.local.models.artist.ArtistDetail).\n Expected:\n" + _infoArtistDetail + "\n Found:\n" + _existingArtistDetail);
        }
        // PlaylistDownloadState is checked on three columns: the integer key id, the required
        // playlistId text and the required state integer.
        final Map<String, TableInfo.Column> _columnsPlaylistDownloadState = new LinkedHashMap<String, TableInfo.Column>();
        _columnsPlaylistDownloadState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaylistDownloadState.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
        _columnsPlaylistDownloadState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysPlaylistDownloadState = new LinkedHashSet();
        final Set _indicesPlaylistDownloadState = new LinkedHashSet();
        final TableInfo _infoPlaylistDownloadState = new TableInfo("PlaylistDownloadState", _columnsPlaylistDownloadState, _foreignKeysPlaylistDownloadState, _indicesPlaylistDownloadState);
        final TableInfo _existingPlaylistDownloadState = TableInfo.Companion.read(connection, "PlaylistDownloadState");
        if (!_infoPlaylistDownloadState.equals(_existingPlaylistDownloadState)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlaylistDownloadState(com.valnodex.data.local.models.playlist.PlaylistDownloadState).\n Expected:\n" + _infoPlaylistDownloadState + "\n Found:\n" + _existingPlaylistDownloadState);
        }
        // Lyric's three text columns pass notNull false. A migrated table that made any of them
        // NOT NULL would fail validation even if no row held a null.
        final Map<String, TableInfo.Column> _columnsLyric = new LinkedHashMap<String, TableInfo.Column>();
        _columnsLyric.put("lyricId", new TableInfo.Column("lyricId", "INTEGER", true, 1, null, 1));
        _columnsLyric.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
        _columnsLyric.put("farsiLyrics", new TableInfo.Column("farsiLyrics", "TEXT", false, 0, null, 1));
        _columnsLyric.put("fullLyrics", new TableInfo.Column("fullLyrics", "TEXT", false, 0, null, 1));
        _columnsLyric.put("lyrics", new TableInfo.Column("lyrics", "TEXT", false, 0, null, 1));
        final Set _foreignKeysLyric = new LinkedHashSet();
        final Set _indicesLyric = new LinkedHashSet();
        final TableInfo _infoLyric = new TableInfo("Lyric", _columnsLyric, _foreignKeysLyric, _indicesLyric);
        final TableInfo _existingLyric = TableInfo.Companion.read(connection, "Lyric");
        if (!_infoLyric.equals(_existingLyric)) {
          return new RoomOpenDelegate.ValidationResult(false, "Lyric(com.valnodex.data.local.models.lyric.Lyric).\n Expected:\n" + _infoLyric + "\n Found:\n" + _existingLyric);
        }
        // _id is a required text column, separate from the key syncLyricId. duration here is TEXT,
        // unlike the INTEGER duration columns in the song and video tables.
        final Map<String, TableInfo.Column> _columnsSongSyncLyric = new LinkedHashMap<String, TableInfo.Column>();
        _columnsSongSyncLyric.put("syncLyricId", new TableInfo.Column("syncLyricId", "INTEGER", true, 1, null, 1));
        _columnsSongSyncLyric.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
        _columnsSongSyncLyric.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsSongSyncLyric.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsSongSyncLyric.put("line", new TableInfo.Column("line", "TEXT", false, 0, null, 1));
        _columnsSongSyncLyric.put("lrcTimestamp", new TableInfo.Column("lrcTimestamp", "TEXT", false, 0, null, 1));
        _columnsSongSyncLyric.put("milliseconds", new TableInfo.Column("milliseconds", "REAL", false, 0, null, 1));
        _columnsSongSyncLyric.put("subline", new TableInfo.Column("subline", "TEXT", false, 0, null, 1));
        final Set _foreignKeysSongSyncLyric = new LinkedHashSet();
        final Set _indicesSongSyncLyric = new LinkedHashSet();
        final TableInfo _infoSongSyncLyric = new TableInfo("SongSyncLyric", _columnsSongSyncLyric, _foreignKeysSongSyncLyric, _indicesSongSyncLyric);
        final TableInfo _existingSongSyncLyric = TableInfo.Companion.read(connection, "SongSyncLyric");
        if (!_infoSongSyncLyric.equals(_existingSongSyncLyric)) {
          return new RoomOpenDelegate.ValidationResult(false, "SongSyncLyric(com.valnodex.data.local.models.lyric.SongSyncLyric).\n Expected:\n" + _infoSongSyncLyric + "\n Found:\n" + _existingSongSyncLyric);
        }
        // MusicVideoEntity has seventeen columns keyed on videoId. Among them, streamUrl,
        // downloadUrl and videoPath pass notNull false, and download_at keeps its snake_case
        // spelling.
        final Map<String, TableInfo.Column> _columnsMusicVideoEntity = new LinkedHashMap<String, TableInfo.Column>();
        _columnsMusicVideoEntity.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsMusicVideoEntity.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("explicit", new TableInfo.Column("explicit", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsMusicVideoEntity.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
        _columnsMusicVideoEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsMusicVideoEntity.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("isInLibrary", new TableInfo.Column("isInLibrary", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("download_at", new TableInfo.Column("download_at", "INTEGER", true, 0, null, 1));
        _columnsMusicVideoEntity.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, 1));
        final Set _foreignKeysMusicVideoEntity = new LinkedHashSet();
        final Set _indicesMusicVideoEntity = new LinkedHashSet();
        final TableInfo _infoMusicVideoEntity = new TableInfo("MusicVideoEntity", _columnsMusicVideoEntity, _foreignKeysMusicVideoEntity, _indicesMusicVideoEntity);
        final TableInfo _existingMusicVideoEntity = TableInfo.Companion.read(connection, "MusicVideoEntity");
        if (!_infoMusicVideoEntity.equals(_existingMusicVideoEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MusicVideoEntity(com.valnodex.data.local.models.music_video.MusicVideoEntity).\n Expected:\n" + _infoMusicVideoEntity + "\n Found:\n" + _existingMusicVideoEntity);
        }
        // DownloadedVideos has fifteen columns keyed on videoId, all NOT NULL, including path and
        // fileName with no default.
        final Map<String, TableInfo.Column> _columnsDownloadedVideos = new LinkedHashMap<String, TableInfo.Column>();
        _columnsDownloadedVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsDownloadedVideos.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("artists", new TableInfo.Column("artists", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsDownloadedVideos.put("explicit", new TableInfo.Column("explicit", "INTEGER", true, 0, null, 1));
        _columnsDownloadedVideos.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDownloadedVideos.put("isInLibrary", new TableInfo.Column("isInLibrary", "INTEGER", true, 0, null, 1));
        _columnsDownloadedVideos.put("download_at", new TableInfo.Column("download_at", "INTEGER", true, 0, null, 1));
        _columnsDownloadedVideos.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysDownloadedVideos = new LinkedHashSet();
        final Set _indicesDownloadedVideos = new LinkedHashSet();
        final TableInfo _infoDownloadedVideos = new TableInfo("DownloadedVideos", _columnsDownloadedVideos, _foreignKeysDownloadedVideos, _indicesDownloadedVideos);
        final TableInfo _existingDownloadedVideos = TableInfo.Companion.read(connection, "DownloadedVideos");
        if (!_infoDownloadedVideos.equals(_existingDownloadedVideos)) {
          return new RoomOpenDelegate.ValidationResult(false, "DownloadedVideos(com.valnodex.data.local.models.music_video.DownloadedVideos).\n Expected:\n" + _infoDownloadedVideos + "\n Found:\n" + _existingDownloadedVideos);
        }
        // Link is checked on just two columns, both NOT NULL, with itemId as the primary key.
        final Map<String, TableInfo.Column> _columnsLink = new LinkedHashMap<String, TableInfo.Column>();
        _columnsLink.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsLink.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        final Set _foreignKeysLink = new LinkedHashSet();
        final Set _indicesLink = new LinkedHashSet();
        final TableInfo _infoLink = new TableInfo("Link", _columnsLink, _foreignKeysLink, _indicesLink);
        final TableInfo _existingLink = TableInfo.Companion.read(connection, "Link");
        if (!_infoLink.equals(_existingLink)) {
          return new RoomOpenDelegate.ValidationResult(false, "Link(com.valnodex.data.local.models.Link).\n Expected:\n" + _infoLink + "\n Found:\n" + _existingLink);
        }
        // Artwork's integer id is the key; songId and path are required text.
        final Map<String, TableInfo.Column> _columnsArtwork = new LinkedHashMap<String, TableInfo.Column>();
        _columnsArtwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArtwork.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
        _columnsArtwork.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        final Set _foreignKeysArtwork = new LinkedHashSet();
        final Set _indicesArtwork = new LinkedHashSet();
        final TableInfo _infoArtwork = new TableInfo("Artwork", _columnsArtwork, _foreignKeysArtwork, _indicesArtwork);
        final TableInfo _existingArtwork = TableInfo.Companion.read(connection, "Artwork");
        if (!_infoArtwork.equals(_existingArtwork)) {
          return new RoomOpenDelegate.ValidationResult(false, "Artwork(com.valnodex.data.local.models.Artwork).\n Expected:\n" + _infoArtwork + "\n Found:\n" + _existingArtwork);
        }
        // TempId is validated as a single text column that is also the whole primary key.
        final Map<String, TableInfo.Column> _columnsTempId = new LinkedHashMap<String, TableInfo.Column>();
        _columnsTempId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final Set _foreignKeysTempId = new LinkedHashSet();
        final Set _indicesTempId = new LinkedHashSet();
        final TableInfo _infoTempId = new TableInfo("TempId", _columnsTempId, _foreignKeysTempId, _indicesTempId);
        final TableInfo _existingTempId = TableInfo.Companion.read(connection, "TempId");
        if (!_infoTempId.equals(_existingTempId)) {
          return new RoomOpenDelegate.ValidationResult(false, "TempId(com.valnodex.data.local.models.TempId).\n Expected:\n" + _infoTempId + "\n Found:\n" + _existingTempId);
        }
        // ListeningSession expects startedAt as REAL and listenedMs as INTEGER, with contextValue
        // as the only nullable column. Storing startedAt in an INTEGER column would not validate.
        final Map<String, TableInfo.Column> _columnsListeningSession = new LinkedHashMap<String, TableInfo.Column>();
        _columnsListeningSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsListeningSession.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
        _columnsListeningSession.put("contextKey", new TableInfo.Column("contextKey", "TEXT", true, 0, null, 1));
        _columnsListeningSession.put("contextValue", new TableInfo.Column("contextValue", "TEXT", false, 0, null, 1));
        _columnsListeningSession.put("startedAt", new TableInfo.Column("startedAt", "REAL", true, 0, null, 1));
        _columnsListeningSession.put("listenedMs", new TableInfo.Column("listenedMs", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysListeningSession = new LinkedHashSet();
        final Set _indicesListeningSession = new LinkedHashSet();
        final TableInfo _infoListeningSession = new TableInfo("ListeningSession", _columnsListeningSession, _foreignKeysListeningSession, _indicesListeningSession);
        final TableInfo _existingListeningSession = TableInfo.Companion.read(connection, "ListeningSession");
        if (!_infoListeningSession.equals(_existingListeningSession)) {
          return new RoomOpenDelegate.ValidationResult(false, "ListeningSession(com.valnodex.data.local.models.ListeningSession).\n Expected:\n" + _infoListeningSession + "\n Found:\n" + _existingListeningSession);
        }
        // Reached only when all twenty tables matched. A valid result carries no message, hence
        // the null.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // The delegate keeps no state between calls. Room passes in whichever connection it is opening
    // or migrating, and each hook works only on that connection.
    return _openDelegate;
  }

  @Override
  public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    // Maps each DAO to the type converter classes its implementation needs. Room uses the map when
    // it builds the database to pair each DAO with the converters configured for it.
    Map map = new LinkedHashMap();
    // Keys are the DAO interfaces as Kotlin classes, not the _Impl classes. Each value comes from
    // the matching implementation's companion, so the list stays with the code that uses the
    // converters.
    map.put(Reflection.getOrCreateKotlinClass(PlaylistDao.class), PlaylistDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(AlbumDao.class), AlbumDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(ArtistDao.class), ArtistDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(SongDao.class), SongDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(LikedSongsDao.class), LikedSongsDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(DownloadListDao.class), DownloadListDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(CacheDao.class), CacheDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(SongDownloadInfoDao.class), SongDownloadInfoDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(LyricDao.class), LyricDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(MusicVideoDao.class), MusicVideoDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(ArtworkDao.class), ArtworkDao_Impl.Companion.getRequiredConverters());
    map.put(Reflection.getOrCreateKotlinClass(ListeningSessionDao.class), ListeningSessionDao_Impl.Companion.getRequiredConverters());
    return map;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // No auto-migration here needs a spec class, so the set is empty and Room supplies no spec
    // instances to createAutoMigrations.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Room picks migrations from this list by their start and end versions and chains them when a
    // file is more than one version behind. The order of the add calls does not decide which
    // migrations run.
    _autoMigrations.add(new AppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_13_14_Impl());
    return _autoMigrations;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps stay empty. The tracker
    // watches only the twenty table names passed after them, and those names must match the tables
    // created above exactly.
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Playlist", "PlaylistDetail", "Album", "AlbumDetail", "Artist", "Song", "LikedSong", "DownloadList", "SongDownloadInfo", "CacheSong", "ArtistDetail", "PlaylistDownloadState", "Lyric", "SongSyncLyric", "MusicVideoEntity", "DownloadedVideos", "Link", "Artwork", "TempId", "ListeningSession");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the twenty listed tables but keeps the tables and room_master_table,
    // so the schema hash survives a clear. The false flag tells Room that no table has foreign
    // keys, consistent with the empty foreign-key sets checked in onValidateSchema.
    performClear(false, "Playlist", "PlaylistDetail", "Album", "AlbumDetail", "Artist", "Song", "LikedSong", "DownloadList", "SongDownloadInfo", "CacheSong", "ArtistDetail", "PlaylistDownloadState", "Lyric", "SongSyncLyric", "MusicVideoEntity", "DownloadedVideos", "Link", "Artwork", "TempId", "ListeningSession");
  }

  // Each accessor returns its lazy field's value. The first call builds the implementation and
  // every later call returns that same object, so all callers share one DAO per type for the life
  // of this database instance.
  @Override
  public PlaylistDao playlistDao() {
    return _playlistDao.getValue();
  }

  @Override
  public AlbumDao albumDao() {
    return _albumDao.getValue();
  }

  @Override
  public ArtistDao artistDao() {
    return _artistDao.getValue();
  }

  @Override
  public SongDao songDao() {
    return _songDao.getValue();
  }

  @Override
  public LikedSongsDao likedSongsDao() {
    return _likedSongsDao.getValue();
  }

  @Override
  public DownloadListDao downloadListDao() {
    return _downloadListDao.getValue();
  }

  @Override
  public CacheDao cacheDao() {
    return _cacheDao.getValue();
  }

  @Override
  public SongDownloadInfoDao songDownloadInfoDao() {
    return _songDownloadInfoDao.getValue();
  }

  @Override
  public LyricDao lyricsDao() {
    return _lyricDao.getValue();
  }

  // The accessor is named obsaLinDao while its field is _musicVideoDao.
  @Override
  public MusicVideoDao obsaLinDao() {
    return _musicVideoDao.getValue();
  }

  @Override
  public ArtworkDao artworkDao() {
    return _artworkDao.getValue();
  }

  @Override
  public ListeningSessionDao listeningSessionDao() {
    return _listeningSessionDao.getValue();
  }
}
