package com.valnodex.data.local;

import androidx.room.o0_2;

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

import lk.k_2;
import lk.s_2;

import vj.h_2;
import vj.i_2;

@SuppressWarnings({"unchecked", "cast"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built from this database instance through a supplier kept in a final field. The
  // accessors at the end of the class read it with getValue.
  private final h_2<PlaylistDao> _playlistDao = i_2.c(() -> {
    return new PlaylistDao_Impl(this);
  });

  private final h_2<AlbumDao> _albumDao = i_2.c(() -> {
    return new AlbumDao_Impl(this);
  });

  private final h_2<ArtistDao> _artistDao = i_2.c(() -> {
    return new ArtistDao_Impl(this);
  });

  private final h_2<SongDao> _songDao = i_2.c(() -> {
    return new SongDao_Impl(this);
  });

  private final h_2<LikedSongsDao> _likedSongsDao = i_2.c(() -> {
    return new LikedSongsDao_Impl(this);
  });

  private final h_2<DownloadListDao> _downloadListDao = i_2.c(() -> {
    return new DownloadListDao_Impl(this);
  });

  private final h_2<CacheDao> _cacheDao = i_2.c(() -> {
    return new CacheDao_Impl(this);
  });

  private final h_2<SongDownloadInfoDao> _songDownloadInfoDao = i_2.c(() -> {
    return new SongDownloadInfoDao_Impl(this);
  });

  private final h_2<LyricDao> _lyricDao = i_2.c(() -> {
    return new LyricDao_Impl(this);
  });

  private final h_2<MusicVideoDao> _musicVideoDao = i_2.c(() -> {
    return new MusicVideoDao_Impl(this);
  });

  private final h_2<ArtworkDao> _artworkDao = i_2.c(() -> {
    return new ArtworkDao_Impl(this);
  });

  private final h_2<ListeningSessionDao> _listeningSessionDao = i_2.c(() -> {
    return new ListeningSessionDao_Impl(this);
  });

  @Override
  public o0_2 createOpenDelegate() {
    // The 14 matches the target of the last auto migration registered below (13 to 14). The first
    // hash string is the same one that createAllTables writes into room_master_table, so the two
    // must always change together. Any change to a CREATE statement or to a column entry in
    // onValidateSchema means a new schema, which also needs a new version and a migration.
    final o0_2 _openDelegate = new o0_2(14, "ae482c0058c4323d3bb3254233af966b", "9929bff5681d213e6c23b7d693864251") {
      @Override
      public void createAllTables(final n6.b_2 connection) {
        k_2.e(connection, "connection");
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Playlist` (`playlistId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `PlaylistDetail` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`id`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Album` (`albumId` TEXT NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtistId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `releaseAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, PRIMARY KEY(`albumId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `AlbumDetail` (`id` TEXT NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtistId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `releaseAt` TEXT NOT NULL, `totalVisit` INTEGER NOT NULL, `todayVisit` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Artist` (`artistId` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, PRIMARY KEY(`artistId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Song` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL, `lastPlayed` INTEGER NOT NULL, `playedCount` INTEGER NOT NULL, PRIMARY KEY(`songId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `LikedSong` (`songId` TEXT NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `stream` TEXT NOT NULL, PRIMARY KEY(`songId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `DownloadList` (`itemId` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `requestId` INTEGER NOT NULL, `groupId` INTEGER, `totalSize` INTEGER NOT NULL, `lastByte` INTEGER NOT NULL, `lastPercentage` TEXT NOT NULL, `isFailed` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`itemId`))", connection);
        // fileName is the only column with a DEFAULT. The validation entry for it expects the
        // default text "''" exactly, so editing the literal in one place without the other fails
        // schema validation on every open.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `SongDownloadInfo` (`songId` TEXT NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL DEFAULT '', `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL, `isInCollection` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `playedCount` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`songId`))", connection);
        // CacheSong uses an autoincrement integer key rather than songId, so the same song can
        // appear in several rows, for example under different withPlaylistId or withAlbumId
        // values.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `CacheSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `withPlaylistId` TEXT NOT NULL, `withAlbumId` TEXT NOT NULL, `songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `photo` TEXT NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `artists` TEXT NOT NULL, `stream` TEXT NOT NULL)", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `ArtistDetail` (`artistId` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `photo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `source` TEXT NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`artistId`))", connection);
        // id is a plain INTEGER primary key without AUTOINCREMENT, unlike CacheSong, Lyric,
        // SongSyncLyric and Artwork.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `PlaylistDownloadState` (`id` INTEGER NOT NULL, `playlistId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
        // The three lyric text columns are nullable, while songId is required; lyricId is
        // generated.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Lyric` (`lyricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `farsiLyrics` TEXT, `fullLyrics` TEXT, `lyrics` TEXT)", connection);
        // The `_id` column is separate from the generated key syncLyricId and is NOT NULL.
        // milliseconds is REAL and nullable.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `SongSyncLyric` (`syncLyricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `_id` TEXT NOT NULL, `duration` TEXT, `line` TEXT, `lrcTimestamp` TEXT, `milliseconds` REAL, `subline` TEXT)", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `MusicVideoEntity` (`videoId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `streamUrl` TEXT, `downloadUrl` TEXT, `isDownloading` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `videoPath` TEXT, PRIMARY KEY(`videoId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `DownloadedVideos` (`videoId` TEXT NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL, `photo` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `isInLibrary` INTEGER NOT NULL, `download_at` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`videoId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Link` (`itemId` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`itemId`))", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `Artwork` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `path` TEXT NOT NULL)", connection);
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `TempId` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))", connection);
        // startedAt is stored as REAL while listenedMs is INTEGER; validation checks these
        // affinities, so changing either type needs a migration.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS `ListeningSession` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `contextKey` TEXT NOT NULL, `contextValue` TEXT, `startedAt` REAL NOT NULL, `listenedMs` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
        // The bookkeeping table is created after all entity tables, and dropAllTables never drops
        // it, so its row survives a drop-and-recreate cycle.
        n6.a_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // INSERT OR REPLACE keeps exactly one row, keyed 42, so running table creation again
        // overwrites the stored identity hash instead of failing on a duplicate key. This string
        // must stay identical to the first hash passed to the delegate constructor.
        n6.a_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae482c0058c4323d3bb3254233af966b')", connection);
      }

      @Override
      public void dropAllTables(final n6.b_2 connection) {
        k_2.e(connection, "connection");
        // The drop list mirrors the create list table for table. A table added to createAllTables
        // must also be added here, or it survives a destructive reset with its old shape.
        n6.a_2.a("DROP TABLE IF EXISTS `Playlist`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `PlaylistDetail`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Album`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `AlbumDetail`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Artist`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Song`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `LikedSong`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `DownloadList`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `SongDownloadInfo`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `CacheSong`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `ArtistDetail`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `PlaylistDownloadState`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Lyric`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `SongSyncLyric`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `MusicVideoEntity`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `DownloadedVideos`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Link`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `Artwork`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `TempId`", connection);
        n6.a_2.a("DROP TABLE IF EXISTS `ListeningSession`", connection);
      }

      @Override
      public void onCreate(final n6.b_2 connection) {
        k_2.e(connection, "connection");
      }

      @Override
      public void onOpen(final n6.b_2 connection) {
        k_2.e(connection, "connection");
        // Runs on every open, not only on first creation, so the invalidation tracker is bound to
        // each new connection.
        AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final n6.b_2 connection) {
        k_2.e(connection, "connection");
        // Runs on the connection before migrations are applied. onPostMigrate below adds nothing
        // after them.
        i6.c_2.a(connection);
      }

      @Override
      public void onPostMigrate(final n6.b_2 connection) {
        k_2.e(connection, "connection");
      }

      // Compares the expected schema of every table with the one found on disk.
      @Override
      public o0_2.a_2 onValidateSchema(final n6.b_2 connection) {
        k_2.e(connection, "connection");
        // LinkedHashMap keeps columns in insertion order, so the Expected text in a failure
        // message lists them in the same order as the CREATE statement.
        final Map<String, i6.s_2.a_2> _columnsPlaylist = new LinkedHashMap<String, i6.s_2.a_2>();
        // In every table, the first argument is 1 only for the primary key column and 0 for all
        // others. The last argument is true exactly where the CREATE statement says NOT NULL. Keep
        // each entry in step with its CREATE statement, or validation reports a mismatch.
        _columnsPlaylist.put("playlistId", new i6.s_2.a_2(1, 1, "playlistId", "TEXT", null, true));
        _columnsPlaylist.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsPlaylist.put("subtitle", new i6.s_2.a_2(0, 1, "subtitle", "TEXT", null, true));
        _columnsPlaylist.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsPlaylist.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsPlaylist.put("isFollowing", new i6.s_2.a_2(0, 1, "isFollowing", "INTEGER", null, true));
        _columnsPlaylist.put("isPrivate", new i6.s_2.a_2(0, 1, "isPrivate", "INTEGER", null, true));
        _columnsPlaylist.put("updatedAt", new i6.s_2.a_2(0, 1, "updatedAt", "TEXT", null, true));
        _columnsPlaylist.put("canEdit", new i6.s_2.a_2(0, 1, "canEdit", "INTEGER", null, true));
        _columnsPlaylist.put("shareLink", new i6.s_2.a_2(0, 1, "shareLink", "TEXT", null, true));
        _columnsPlaylist.put("shouldUpdate", new i6.s_2.a_2(0, 1, "shouldUpdate", "INTEGER", null, true));
        // Both sets stay empty because no table declares foreign keys or indices. Adding an index
        // or foreign key to a CREATE statement requires adding it here too, or validation fails.
        final Set _foreignKeysPlaylist = new LinkedHashSet();
        final Set _indicesPlaylist = new LinkedHashSet();
        final i6.s_2 _infoPlaylist = new i6.s_2("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        // Reads the live description of the table from the open connection and compares it against
        // the expected one built just above.
        final i6.s_2 _existingPlaylist = i6.s_2.b_2.a("Playlist", connection);
        // Equality covers columns, foreign keys and indices together, so a difference in any one
        // of them rejects the database.
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return new o0_2.a_2("Playlist(com.valnodex.data.local.models.playlist.Playlist).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist, false);
        }
        final Map<String, i6.s_2.a_2> _columnsPlaylistDetail = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsPlaylistDetail.put("id", new i6.s_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsPlaylistDetail.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsPlaylistDetail.put("subtitle", new i6.s_2.a_2(0, 1, "subtitle", "TEXT", null, true));
        _columnsPlaylistDetail.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsPlaylistDetail.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsPlaylistDetail.put("isFollowing", new i6.s_2.a_2(0, 1, "isFollowing", "INTEGER", null, true));
        _columnsPlaylistDetail.put("isPrivate", new i6.s_2.a_2(0, 1, "isPrivate", "INTEGER", null, true));
        _columnsPlaylistDetail.put("updatedAt", new i6.s_2.a_2(0, 1, "updatedAt", "TEXT", null, true));
        _columnsPlaylistDetail.put("canEdit", new i6.s_2.a_2(0, 1, "canEdit", "INTEGER", null, true));
        _columnsPlaylistDetail.put("shareLink", new i6.s_2.a_2(0, 1, "shareLink", "TEXT", null, true));
        final Set _foreignKeysPlaylistDetail = new LinkedHashSet();
        final Set _indicesPlaylistDetail = new LinkedHashSet();
        final i6.s_2 _infoPlaylistDetail = new i6.s_2("PlaylistDetail", _columnsPlaylistDetail, _foreignKeysPlaylistDetail, _indicesPlaylistDetail);
        final i6.s_2 _existingPlaylistDetail = i6.s_2.b_2.a("PlaylistDetail", connection);
        if (!_infoPlaylistDetail.equals(_existingPlaylistDetail)) {
          return new o0_2.a_2("PlaylistDetail(com.valnodex.data.local.models.playlist.PlaylistDetail).\n Expected:\n" + _infoPlaylistDetail + "\n Found:\n" + _existingPlaylistDetail, false);
        }
        final Map<String, i6.s_2.a_2> _columnsAlbum = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsAlbum.put("albumId", new i6.s_2.a_2(1, 1, "albumId", "TEXT", null, true));
        _columnsAlbum.put("albumTitle", new i6.s_2.a_2(0, 1, "albumTitle", "TEXT", null, true));
        _columnsAlbum.put("albumArtist", new i6.s_2.a_2(0, 1, "albumArtist", "TEXT", null, true));
        _columnsAlbum.put("albumArtistId", new i6.s_2.a_2(0, 1, "albumArtistId", "TEXT", null, true));
        _columnsAlbum.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsAlbum.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsAlbum.put("releaseAt", new i6.s_2.a_2(0, 1, "releaseAt", "TEXT", null, true));
        _columnsAlbum.put("updatedAt", new i6.s_2.a_2(0, 1, "updatedAt", "TEXT", null, true));
        _columnsAlbum.put("shouldUpdate", new i6.s_2.a_2(0, 1, "shouldUpdate", "INTEGER", null, true));
        final Set _foreignKeysAlbum = new LinkedHashSet();
        final Set _indicesAlbum = new LinkedHashSet();
        final i6.s_2 _infoAlbum = new i6.s_2("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final i6.s_2 _existingAlbum = i6.s_2.b_2.a("Album", connection);
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new o0_2.a_2("Album(com.valnodex.data.local.models.album.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum, false);
        }
        final Map<String, i6.s_2.a_2> _columnsAlbumDetail = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsAlbumDetail.put("id", new i6.s_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsAlbumDetail.put("albumTitle", new i6.s_2.a_2(0, 1, "albumTitle", "TEXT", null, true));
        _columnsAlbumDetail.put("albumArtist", new i6.s_2.a_2(0, 1, "albumArtist", "TEXT", null, true));
        _columnsAlbumDetail.put("albumArtistId", new i6.s_2.a_2(0, 1, "albumArtistId", "TEXT", null, true));
        _columnsAlbumDetail.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsAlbumDetail.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsAlbumDetail.put("isFollowing", new i6.s_2.a_2(0, 1, "isFollowing", "INTEGER", null, true));
        _columnsAlbumDetail.put("shareLink", new i6.s_2.a_2(0, 1, "shareLink", "TEXT", null, true));
        _columnsAlbumDetail.put("updatedAt", new i6.s_2.a_2(0, 1, "updatedAt", "TEXT", null, true));
        _columnsAlbumDetail.put("releaseAt", new i6.s_2.a_2(0, 1, "releaseAt", "TEXT", null, true));
        _columnsAlbumDetail.put("totalVisit", new i6.s_2.a_2(0, 1, "totalVisit", "INTEGER", null, true));
        _columnsAlbumDetail.put("todayVisit", new i6.s_2.a_2(0, 1, "todayVisit", "INTEGER", null, true));
        final Set _foreignKeysAlbumDetail = new LinkedHashSet();
        final Set _indicesAlbumDetail = new LinkedHashSet();
        final i6.s_2 _infoAlbumDetail = new i6.s_2("AlbumDetail", _columnsAlbumDetail, _foreignKeysAlbumDetail, _indicesAlbumDetail);
        final i6.s_2 _existingAlbumDetail = i6.s_2.b_2.a("AlbumDetail", connection);
        if (!_infoAlbumDetail.equals(_existingAlbumDetail)) {
          return new o0_2.a_2("AlbumDetail(com.valnodex.data.local.models.album.AlbumDetail).\n Expected:\n" + _infoAlbumDetail + "\n Found:\n" + _existingAlbumDetail, false);
        }
        final Map<String, i6.s_2.a_2> _columnsArtist = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsArtist.put("artistId", new i6.s_2.a_2(1, 1, "artistId", "TEXT", null, true));
        _columnsArtist.put("name", new i6.s_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsArtist.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsArtist.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsArtist.put("isFollowing", new i6.s_2.a_2(0, 1, "isFollowing", "INTEGER", null, true));
        final Set _foreignKeysArtist = new LinkedHashSet();
        final Set _indicesArtist = new LinkedHashSet();
        final i6.s_2 _infoArtist = new i6.s_2("Artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        final i6.s_2 _existingArtist = i6.s_2.b_2.a("Artist", connection);
        if (!_infoArtist.equals(_existingArtist)) {
          return new o0_2.a_2("Artist(com.valnodex.data.local.models.artist.Artist).\n Expected:\n" + _infoArtist + "\n Found:\n" + _existingArtist, false);
        }
        final Map<String, i6.s_2.a_2> _columnsSong = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsSong.put("songId", new i6.s_2.a_2(1, 1, "songId", "TEXT", null, true));
        _columnsSong.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsSong.put("albumId", new i6.s_2.a_2(0, 1, "albumId", "TEXT", null, true));
        _columnsSong.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsSong.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsSong.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsSong.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsSong.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsSong.put("stream", new i6.s_2.a_2(0, 1, "stream", "TEXT", null, true));
        _columnsSong.put("lastPlayed", new i6.s_2.a_2(0, 1, "lastPlayed", "INTEGER", null, true));
        _columnsSong.put("playedCount", new i6.s_2.a_2(0, 1, "playedCount", "INTEGER", null, true));
        final Set _foreignKeysSong = new LinkedHashSet();
        final Set _indicesSong = new LinkedHashSet();
        final i6.s_2 _infoSong = new i6.s_2("Song", _columnsSong, _foreignKeysSong, _indicesSong);
        final i6.s_2 _existingSong = i6.s_2.b_2.a("Song", connection);
        if (!_infoSong.equals(_existingSong)) {
          return new o0_2.a_2("Song(com.valnodex.data.local.models.song.Song).\n Expected:\n" + _infoSong + "\n Found:\n" + _existingSong, false);
        }
        final Map<String, i6.s_2.a_2> _columnsLikedSong = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsLikedSong.put("songId", new i6.s_2.a_2(1, 1, "songId", "TEXT", null, true));
        _columnsLikedSong.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsLikedSong.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsLikedSong.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsLikedSong.put("albumId", new i6.s_2.a_2(0, 1, "albumId", "TEXT", null, true));
        _columnsLikedSong.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsLikedSong.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsLikedSong.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsLikedSong.put("stream", new i6.s_2.a_2(0, 1, "stream", "TEXT", null, true));
        final Set _foreignKeysLikedSong = new LinkedHashSet();
        final Set _indicesLikedSong = new LinkedHashSet();
        final i6.s_2 _infoLikedSong = new i6.s_2("LikedSong", _columnsLikedSong, _foreignKeysLikedSong, _indicesLikedSong);
        final i6.s_2 _existingLikedSong = i6.s_2.b_2.a("LikedSong", connection);
        if (!_infoLikedSong.equals(_existingLikedSong)) {
          return new o0_2.a_2("LikedSong(com.valnodex.data.local.models.song.LikedSong).\n Expected:\n" + _infoLikedSong + "\n Found:\n" + _existingLikedSong, false);
        }
        final Map<String, i6.s_2.a_2> _columnsDownloadList = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsDownloadList.put("itemId", new i6.s_2.a_2(1, 1, "itemId", "TEXT", null, true));
        _columnsDownloadList.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsDownloadList.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsDownloadList.put("url", new i6.s_2.a_2(0, 1, "url", "TEXT", null, true));
        _columnsDownloadList.put("path", new i6.s_2.a_2(0, 1, "path", "TEXT", null, true));
        _columnsDownloadList.put("requestId", new i6.s_2.a_2(0, 1, "requestId", "INTEGER", null, true));
        // groupId is the one nullable column in DownloadList (no NOT NULL in its CREATE
        // statement), so its last argument is false. Reads of it must allow null.
        _columnsDownloadList.put("groupId", new i6.s_2.a_2(0, 1, "groupId", "INTEGER", null, false));
        _columnsDownloadList.put("totalSize", new i6.s_2.a_2(0, 1, "totalSize", "INTEGER", null, true));
        _columnsDownloadList.put("lastByte", new i6.s_2.a_2(0, 1, "lastByte", "INTEGER", null, true));
        _columnsDownloadList.put("lastPercentage", new i6.s_2.a_2(0, 1, "lastPercentage", "TEXT", null, true));
        _columnsDownloadList.put("isFailed", new i6.s_2.a_2(0, 1, "isFailed", "INTEGER", null, true));
        _columnsDownloadList.put("isActive", new i6.s_2.a_2(0, 1, "isActive", "INTEGER", null, true));
        final Set _foreignKeysDownloadList = new LinkedHashSet();
        final Set _indicesDownloadList = new LinkedHashSet();
        final i6.s_2 _infoDownloadList = new i6.s_2("DownloadList", _columnsDownloadList, _foreignKeysDownloadList, _indicesDownloadList);
        final i6.s_2 _existingDownloadList = i6.s_2.b_2.a("DownloadList", connection);
        if (!_infoDownloadList.equals(_existingDownloadList)) {
          return new o0_2.a_2("DownloadList(com.valnodex.data.local.models.DownloadList).\n Expected:\n" + _infoDownloadList + "\n Found:\n" + _existingDownloadList, false);
        }
        final Map<String, i6.s_2.a_2> _columnsSongDownloadInfo = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsSongDownloadInfo.put("songId", new i6.s_2.a_2(1, 1, "songId", "TEXT", null, true));
        _columnsSongDownloadInfo.put("path", new i6.s_2.a_2(0, 1, "path", "TEXT", null, true));
        // This is the only column entry whose fifth argument is not null. It must match the
        // DEFAULT clause in the SongDownloadInfo CREATE statement character for character.
        _columnsSongDownloadInfo.put("fileName", new i6.s_2.a_2(0, 1, "fileName", "TEXT", "''", true));
        _columnsSongDownloadInfo.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsSongDownloadInfo.put("albumId", new i6.s_2.a_2(0, 1, "albumId", "TEXT", null, true));
        _columnsSongDownloadInfo.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsSongDownloadInfo.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsSongDownloadInfo.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsSongDownloadInfo.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsSongDownloadInfo.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsSongDownloadInfo.put("stream", new i6.s_2.a_2(0, 1, "stream", "TEXT", null, true));
        _columnsSongDownloadInfo.put("isInCollection", new i6.s_2.a_2(0, 1, "isInCollection", "INTEGER", null, true));
        _columnsSongDownloadInfo.put("rowId", new i6.s_2.a_2(0, 1, "rowId", "INTEGER", null, true));
        _columnsSongDownloadInfo.put("lastPlayed", new i6.s_2.a_2(0, 1, "lastPlayed", "INTEGER", null, true));
        _columnsSongDownloadInfo.put("playedCount", new i6.s_2.a_2(0, 1, "playedCount", "INTEGER", null, true));
        _columnsSongDownloadInfo.put("isDownloaded", new i6.s_2.a_2(0, 1, "isDownloaded", "INTEGER", null, true));
        // checksum is nullable, unlike the other SongDownloadInfo columns, which matches its
        // CREATE statement.
        _columnsSongDownloadInfo.put("checksum", new i6.s_2.a_2(0, 1, "checksum", "TEXT", null, false));
        final Set _foreignKeysSongDownloadInfo = new LinkedHashSet();
        final Set _indicesSongDownloadInfo = new LinkedHashSet();
        final i6.s_2 _infoSongDownloadInfo = new i6.s_2("SongDownloadInfo", _columnsSongDownloadInfo, _foreignKeysSongDownloadInfo, _indicesSongDownloadInfo);
        final i6.s_2 _existingSongDownloadInfo = i6.s_2.b_2.a("SongDownloadInfo", connection);
        if (!_infoSongDownloadInfo.equals(_existingSongDownloadInfo)) {
          return new o0_2.a_2("SongDownloadInfo(com.valnodex.data.local.models.song.SongDownloadInfo).\n Expected:\n" + _infoSongDownloadInfo + "\n Found:\n" + _existingSongDownloadInfo, false);
        }
        final Map<String, i6.s_2.a_2> _columnsCacheSong = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsCacheSong.put("id", new i6.s_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsCacheSong.put("withPlaylistId", new i6.s_2.a_2(0, 1, "withPlaylistId", "TEXT", null, true));
        _columnsCacheSong.put("withAlbumId", new i6.s_2.a_2(0, 1, "withAlbumId", "TEXT", null, true));
        _columnsCacheSong.put("songId", new i6.s_2.a_2(0, 1, "songId", "TEXT", null, true));
        _columnsCacheSong.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsCacheSong.put("albumId", new i6.s_2.a_2(0, 1, "albumId", "TEXT", null, true));
        _columnsCacheSong.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsCacheSong.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsCacheSong.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsCacheSong.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsCacheSong.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsCacheSong.put("stream", new i6.s_2.a_2(0, 1, "stream", "TEXT", null, true));
        final Set _foreignKeysCacheSong = new LinkedHashSet();
        final Set _indicesCacheSong = new LinkedHashSet();
        final i6.s_2 _infoCacheSong = new i6.s_2("CacheSong", _columnsCacheSong, _foreignKeysCacheSong, _indicesCacheSong);
        final i6.s_2 _existingCacheSong = i6.s_2.b_2.a("CacheSong", connection);
        if (!_infoCacheSong.equals(_existingCacheSong)) {
          return new o0_2.a_2("CacheSong(com.valnodex.data.local.models.song.CacheSong).\n Expected:\n" + _infoCacheSong + "\n Found:\n" + _existingCacheSong, false);
        }
        final Map<String, i6.s_2.a_2> _columnsArtistDetail = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsArtistDetail.put("artistId", new i6.s_2.a_2(1, 1, "artistId", "TEXT", null, true));
        _columnsArtistDetail.put("name", new i6.s_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsArtistDetail.put("subtitle", new i6.s_2.a_2(0, 1, "subtitle", "TEXT", null, true));
        _columnsArtistDetail.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsArtistDetail.put("thumbnail", new i6.s_2.a_2(0, 1, "thumbnail", "TEXT", null, true));
        _columnsArtistDetail.put("isFollowing", new i6.s_2.a_2(0, 1, "isFollowing", "INTEGER", null, true));
        _columnsArtistDetail.put("source", new i6.s_2.a_2(0, 1, "source", "TEXT", null, true));
        _columnsArtistDetail.put("shareLink", new i6.s_2.a_2(0, 1, "shareLink", "TEXT", null, true));
        final Set _foreignKeysArtistDetail = new LinkedHashSet();
        final Set _indicesArtistDetail = new LinkedHashSet();
        final i6.s_2 _infoArtistDetail = new i6.s_2("ArtistDetail", _columnsArtistDetail, _foreignKeysArtistDetail, _indicesArtistDetail);
        final i6.s_2 _existingArtistDetail = i6.s_2.b_2.a("ArtistDetail", connection);
        if (!_infoArtistDetail.equals(_existingArtistDetail)) {
          return new o0_2.a_2("ArtistDetail(com.valnodex.data.local.models.artist.ArtistDetail).\n Expected:\n" + _infoArtistDetail + "\n Found:\n" + _existingArtistDetail, false);
        }
        final Map<String, i6.s_2.a_2> _columnsPlaylistDownloadState = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsPlaylistDownloadState.put("id", new i6.s_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsPlaylistDownloadState.put("playlistId", new i6.s_2.a_2(0, 1, "playlistId", "TEXT", null, true));
        _columnsPlaylistDownloadState.put("state", new i6.s_2.a_2(0, 1, "state", "INTEGER", null, true));
        final Set _foreignKeysPlaylistDownloadState = new LinkedHashSet();
        final Set _indicesPlaylistDownloadState = new LinkedHashSet();
        final i6.s_2 _infoPlaylistDownloadState = new i6.s_2("PlaylistDownloadState", _columnsPlaylistDownloadState, _foreignKeysPlaylistDownloadState, _indicesPlaylistDownloadState);
        final i6.s_2 _existingPlaylistDownloadState = i6.s_2.b_2.a("PlaylistDownloadState", connection);
        if (!_infoPlaylistDownloadState.equals(_existingPlaylistDownloadState)) {
          return new o0_2.a_2("PlaylistDownloadState(com.valnodex.data.local.models.playlist.PlaylistDownloadState).\n Expected:\n" + _infoPlaylistDownloadState + "\n Found:\n" + _existingPlaylistDownloadState, false);
        }
        final Map<String, i6.s_2.a_2> _columnsLyric = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsLyric.put("lyricId", new i6.s_2.a_2(1, 1, "lyricId", "INTEGER", null, true));
        _columnsLyric.put("songId", new i6.s_2.a_2(0, 1, "songId", "TEXT", null, true));
        _columnsLyric.put("farsiLyrics", new i6.s_2.a_2(0, 1, "farsiLyrics", "TEXT", null, false));
        _columnsLyric.put("fullLyrics", new i6.s_2.a_2(0, 1, "fullLyrics", "TEXT", null, false));
        _columnsLyric.put("lyrics", new i6.s_2.a_2(0, 1, "lyrics", "TEXT", null, false));
        final Set _foreignKeysLyric = new LinkedHashSet();
        final Set _indicesLyric = new LinkedHashSet();
        final i6.s_2 _infoLyric = new i6.s_2("Lyric", _columnsLyric, _foreignKeysLyric, _indicesLyric);
        final i6.s_2 _existingLyric = i6.s_2.b_2.a("Lyric", connection);
        if (!_infoLyric.equals(_existingLyric)) {
          return new o0_2.a_2("Lyric(com.valnodex.data.local.models.lyric.Lyric).\n Expected:\n" + _infoLyric + "\n Found:\n" + _existingLyric, false);
        }
        final Map<String, i6.s_2.a_2> _columnsSongSyncLyric = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsSongSyncLyric.put("syncLyricId", new i6.s_2.a_2(1, 1, "syncLyricId", "INTEGER", null, true));
        _columnsSongSyncLyric.put("songId", new i6.s_2.a_2(0, 1, "songId", "TEXT", null, true));
        _columnsSongSyncLyric.put("_id", new i6.s_2.a_2(0, 1, "_id", "TEXT", null, true));
        _columnsSongSyncLyric.put("duration", new i6.s_2.a_2(0, 1, "duration", "TEXT", null, false));
        _columnsSongSyncLyric.put("line", new i6.s_2.a_2(0, 1, "line", "TEXT", null, false));
        _columnsSongSyncLyric.put("lrcTimestamp", new i6.s_2.a_2(0, 1, "lrcTimestamp", "TEXT", null, false));
        _columnsSongSyncLyric.put("milliseconds", new i6.s_2.a_2(0, 1, "milliseconds", "REAL", null, false));
        _columnsSongSyncLyric.put("subline", new i6.s_2.a_2(0, 1, "subline", "TEXT", null, false));
        final Set _foreignKeysSongSyncLyric = new LinkedHashSet();
        final Set _indicesSongSyncLyric = new LinkedHashSet();
        final i6.s_2 _infoSongSyncLyric = new i6.s_2("SongSyncLyric", _columnsSongSyncLyric, _foreignKeysSongSyncLyric, _indicesSongSyncLyric);
        final i6.s_2 _existingSongSyncLyric = i6.s_2.b_2.a("SongSyncLyric", connection);
        if (!_infoSongSyncLyric.equals(_existingSongSyncLyric)) {
          return new o0_2.a_2("SongSyncLyric(com.valnodex.data.local.models.lyric.SongSyncLyric).\n Expected:\n" + _infoSongSyncLyric + "\n Found:\n" + _existingSongSyncLyric, false);
        }
        final Map<String, i6.s_2.a_2> _columnsMusicVideoEntity = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsMusicVideoEntity.put("videoId", new i6.s_2.a_2(1, 1, "videoId", "TEXT", null, true));
        _columnsMusicVideoEntity.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsMusicVideoEntity.put("artistName", new i6.s_2.a_2(0, 1, "artistName", "TEXT", null, true));
        _columnsMusicVideoEntity.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsMusicVideoEntity.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("explicit", new i6.s_2.a_2(0, 1, "explicit", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsMusicVideoEntity.put("releaseDate", new i6.s_2.a_2(0, 1, "releaseDate", "TEXT", null, true));
        _columnsMusicVideoEntity.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsMusicVideoEntity.put("type", new i6.s_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsMusicVideoEntity.put("streamUrl", new i6.s_2.a_2(0, 1, "streamUrl", "TEXT", null, false));
        _columnsMusicVideoEntity.put("downloadUrl", new i6.s_2.a_2(0, 1, "downloadUrl", "TEXT", null, false));
        _columnsMusicVideoEntity.put("isDownloading", new i6.s_2.a_2(0, 1, "isDownloading", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("isDownloaded", new i6.s_2.a_2(0, 1, "isDownloaded", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("isInLibrary", new i6.s_2.a_2(0, 1, "isInLibrary", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("download_at", new i6.s_2.a_2(0, 1, "download_at", "INTEGER", null, true));
        _columnsMusicVideoEntity.put("videoPath", new i6.s_2.a_2(0, 1, "videoPath", "TEXT", null, false));
        final Set _foreignKeysMusicVideoEntity = new LinkedHashSet();
        final Set _indicesMusicVideoEntity = new LinkedHashSet();
        final i6.s_2 _infoMusicVideoEntity = new i6.s_2("MusicVideoEntity", _columnsMusicVideoEntity, _foreignKeysMusicVideoEntity, _indicesMusicVideoEntity);
        final i6.s_2 _existingMusicVideoEntity = i6.s_2.b_2.a("MusicVideoEntity", connection);
        if (!_infoMusicVideoEntity.equals(_existingMusicVideoEntity)) {
          return new o0_2.a_2("MusicVideoEntity(com.valnodex.data.local.models.music_video.MusicVideoEntity).\n Expected:\n" + _infoMusicVideoEntity + "\n Found:\n" + _existingMusicVideoEntity, false);
        }
        final Map<String, i6.s_2.a_2> _columnsDownloadedVideos = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsDownloadedVideos.put("videoId", new i6.s_2.a_2(1, 1, "videoId", "TEXT", null, true));
        _columnsDownloadedVideos.put("path", new i6.s_2.a_2(0, 1, "path", "TEXT", null, true));
        _columnsDownloadedVideos.put("fileName", new i6.s_2.a_2(0, 1, "fileName", "TEXT", null, true));
        _columnsDownloadedVideos.put("artistId", new i6.s_2.a_2(0, 1, "artistId", "TEXT", null, true));
        _columnsDownloadedVideos.put("artistName", new i6.s_2.a_2(0, 1, "artistName", "TEXT", null, true));
        _columnsDownloadedVideos.put("artists", new i6.s_2.a_2(0, 1, "artists", "TEXT", null, true));
        _columnsDownloadedVideos.put("duration", new i6.s_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsDownloadedVideos.put("explicit", new i6.s_2.a_2(0, 1, "explicit", "INTEGER", null, true));
        _columnsDownloadedVideos.put("photo", new i6.s_2.a_2(0, 1, "photo", "TEXT", null, true));
        _columnsDownloadedVideos.put("releaseDate", new i6.s_2.a_2(0, 1, "releaseDate", "TEXT", null, true));
        _columnsDownloadedVideos.put("title", new i6.s_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsDownloadedVideos.put("type", new i6.s_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsDownloadedVideos.put("isInLibrary", new i6.s_2.a_2(0, 1, "isInLibrary", "INTEGER", null, true));
        _columnsDownloadedVideos.put("download_at", new i6.s_2.a_2(0, 1, "download_at", "INTEGER", null, true));
        _columnsDownloadedVideos.put("isDownloaded", new i6.s_2.a_2(0, 1, "isDownloaded", "INTEGER", null, true));
        final Set _foreignKeysDownloadedVideos = new LinkedHashSet();
        final Set _indicesDownloadedVideos = new LinkedHashSet();
        final i6.s_2 _infoDownloadedVideos = new i6.s_2("DownloadedVideos", _columnsDownloadedVideos, _foreignKeysDownloadedVideos, _indicesDownloadedVideos);
        final i6.s_2 _existingDownloadedVideos = i6.s_2.b_2.a("DownloadedVideos", connection);
        if (!_infoDownloadedVideos.equals(_existingDownloadedVideos)) {
          return new o0_2.a_2("DownloadedVideos(com.valnodex.data.local.models.music_video.DownloadedVideos).\n Expected:\n" + _infoDownloadedVideos + "\n Found:\n" + _existingDownloadedVideos, false);
        }
        final Map<String, i6.s_2.a_2> _columnsLink = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsLink.put("itemId", new i6.s_2.a_2(1, 1, "itemId", "TEXT", null, true));
        _columnsLink.put("link", new i6.s_2.a_2(0, 1, "link", "TEXT", null, true));
        final Set _foreignKeysLink = new LinkedHashSet();
        final Set _indicesLink = new LinkedHashSet();
        final i6.s_2 _infoLink = new i6.s_2("Link", _columnsLink, _foreignKeysLink, _indicesLink);
        final i6.s_2 _existingLink = i6.s_2.b_2.a("Link", connection);
        if (!_infoLink.equals(_existingLink)) {
          return new o0_2.a_2("Link(com.valnodex.data.local.models.Link).\n Expected:\n" + _infoLink + "\n Found:\n" + _existingLink, false);
        }
        final Map<String, i6.s_2.a_2> _columnsArtwork = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsArtwork.put("id", new i6.s_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsArtwork.put("songId", new i6.s_2.a_2(0, 1, "songId", "TEXT", null, true));
        _columnsArtwork.put("path", new i6.s_2.a_2(0, 1, "path", "TEXT", null, true));
        final Set _foreignKeysArtwork = new LinkedHashSet();
        final Set _indicesArtwork = new LinkedHashSet();
        final i6.s_2 _infoArtwork = new i6.s_2("Artwork", _columnsArtwork, _foreignKeysArtwork, _indicesArtwork);
        final i6.s_2 _existingArtwork = i6.s_2.b_2.a("Artwork", connection);
        if (!_infoArtwork.equals(_existingArtwork)) {
          return new o0_2.a_2("Artwork(com.valnodex.data.local.models.Artwork).\n Expected:\n" + _infoArtwork + "\n Found:\n" + _existingArtwork, false);
        }
        final Map<String, i6.s_2.a_2> _columnsTempId = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsTempId.put("id", new i6.s_2.a_2(1, 1, "id", "TEXT", null, true));
        final Set _foreignKeysTempId = new LinkedHashSet();
        final Set _indicesTempId = new LinkedHashSet();
        final i6.s_2 _infoTempId = new i6.s_2("TempId", _columnsTempId, _foreignKeysTempId, _indicesTempId);
        final i6.s_2 _existingTempId = i6.s_2.b_2.a("TempId", connection);
        if (!_infoTempId.equals(_existingTempId)) {
          return new o0_2.a_2("TempId(com.valnodex.data.local.models.TempId).\n Expected:\n" + _infoTempId + "\n Found:\n" + _existingTempId, false);
        }
        final Map<String, i6.s_2.a_2> _columnsListeningSession = new LinkedHashMap<String, i6.s_2.a_2>();
        _columnsListeningSession.put("id", new i6.s_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsListeningSession.put("songId", new i6.s_2.a_2(0, 1, "songId", "TEXT", null, true));
        _columnsListeningSession.put("contextKey", new i6.s_2.a_2(0, 1, "contextKey", "TEXT", null, true));
        _columnsListeningSession.put("contextValue", new i6.s_2.a_2(0, 1, "contextValue", "TEXT", null, false));
        _columnsListeningSession.put("startedAt", new i6.s_2.a_2(0, 1, "startedAt", "REAL", null, true));
        _columnsListeningSession.put("listenedMs", new i6.s_2.a_2(0, 1, "listenedMs", "INTEGER", null, true));
        final Set _foreignKeysListeningSession = new LinkedHashSet();
        final Set _indicesListeningSession = new LinkedHashSet();
        final i6.s_2 _infoListeningSession = new i6.s_2("ListeningSession", _columnsListeningSession, _foreignKeysListeningSession, _indicesListeningSession);
        final i6.s_2 _existingListeningSession = i6.s_2.b_2.a("ListeningSession", connection);
        if (!_infoListeningSession.equals(_existingListeningSession)) {
          return new o0_2.a_2("ListeningSession(com.valnodex.data.local.models.ListeningSession).\n Expected:\n" + _infoListeningSession + "\n Found:\n" + _existingListeningSession, false);
        }
        // Reached only when every table matched; a null message with true marks the schema as
        // valid.
        return new o0_2.a_2(null, true);
      }
    };
    return _openDelegate;
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Every DAO
  // exposed by this class should appear here.
  @Override
  public Map<sk.b_2<?>, List<sk.b_2<?>>> getRequiredTypeConverterClasses() {
    Map map = new LinkedHashMap();
    map.put(s_2.a(PlaylistDao.class), PlaylistDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(AlbumDao.class), AlbumDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(ArtistDao.class), ArtistDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(SongDao.class), SongDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(LikedSongsDao.class), LikedSongsDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(DownloadListDao.class), DownloadListDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(CacheDao.class), CacheDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(SongDownloadInfoDao.class), SongDownloadInfoDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(LyricDao.class), LyricDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(MusicVideoDao.class), MusicVideoDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(ArtworkDao.class), ArtworkDao_Impl.Companion.getRequiredConverters());
    map.put(s_2.a(ListeningSessionDao.class), ListeningSessionDao_Impl.Companion.getRequiredConverters());
    return map;
  }

  // No auto migration here needs a spec object, so the set is returned empty. createAutoMigrations
  // receives the resulting map and does not use it.
  @Override
  public Set<sk.b_2<Object>> getRequiredAutoMigrationSpecClasses() {
    final Set<sk.b_2<Object>> _autoMigrationSpecsSet = new LinkedHashSet<sk.b_2<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<g6.a_2> createAutoMigrations(final Map<sk.b_2<Object>, Object> autoMigrationSpecs) {
    k_2.e(autoMigrationSpecs, "autoMigrationSpecs");
    final List<g6.a_2> _autoMigrations = new ArrayList<g6.a_2>();
    _autoMigrations.add(new AppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_13_14_Impl());
    return _autoMigrations;
  }

  @Override
  public androidx.room.m_2 createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // The table names must be the same twenty tables created in createAllTables. A table left out
    // here would not notify observers when it changes. No shadow tables or views exist, so both
    // maps stay empty.
    return new androidx.room.m_2(this, _shadowTablesMap, _viewTables, "Playlist", "PlaylistDetail", "Album", "AlbumDetail", "Artist", "Song", "LikedSong", "DownloadList", "SongDownloadInfo", "CacheSong", "ArtistDetail", "PlaylistDownloadState", "Lyric", "SongSyncLyric", "MusicVideoEntity", "DownloadedVideos", "Link", "Artwork", "TempId", "ListeningSession");
  }

  @Override
  public void clearAllTables() {
    // Clears the same twenty tables in the same order as the tracker list. room_master_table is
    // not included, so the stored identity hash survives a clear.
    performClear(false, "Playlist", "PlaylistDetail", "Album", "AlbumDetail", "Artist", "Song", "LikedSong", "DownloadList", "SongDownloadInfo", "CacheSong", "ArtistDetail", "PlaylistDownloadState", "Lyric", "SongSyncLyric", "MusicVideoEntity", "DownloadedVideos", "Link", "Artwork", "TempId", "ListeningSession");
  }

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

  // The accessor is named lyricsDao while its field is _lyricDao; callers use the accessor name.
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
