/*
 * Keeps a local SQLite cache of playlist details, album details and songs through Room, and tags
 * each song row with the playlist or album it was cached under. The constructor builds one insert,
 * delete or update adapter per entity. Each adapter pairs a fixed SQL string with a binder, and
 * all of them are kept for the life of the object. Every public method is a suspending call that
 * hands a small block to DBUtil.performSuspending: writes run inside a transaction, and reads run
 * read-only without one. Each block either delegates to an adapter or prepares its own statement,
 * binds the arguments, steps it and closes it in a finally.
 */
package com.valnodex.data.local.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.data.local.models.song.CacheSong;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Implements CacheDao over a single RoomDatabase. All fields are final and set once in the
 * constructor, so calls share only the database and the adapters, never any per-call state.
 */
public final class CacheDao_Impl implements CacheDao {
   /**
    * Database that every block runs against; performSuspending takes a connection from it for each
    * call and passes that connection into the block.
    */
   private final RoomDatabase __db;
   /**
    * Insert adapters use INSERT OR REPLACE. Writing an entity that collides with a stored row on a
    * unique key therefore overwrites that row instead of failing, which lets the insert methods
    * also refresh cached data.
    */
   private final EntityInsertAdapter<PlaylistDetail> __insertAdapterOfPlaylistDetail;
   private final EntityInsertAdapter<AlbumDetail> __insertAdapterOfAlbumDetail;
   private final EntityInsertAdapter<CacheSong> __insertAdapterOfCacheSong;
   /**
    * Delete adapters bind only the entity id, so the other fields of the object passed in have no
    * effect on which row is removed.
    */
   private final EntityDeleteOrUpdateAdapter<PlaylistDetail> __deleteAdapterOfPlaylistDetail;
   private final EntityDeleteOrUpdateAdapter<AlbumDetail> __deleteAdapterOfAlbumDetail;
   /**
    * Update adapters rewrite every column of the row whose id matches the entity; an entity with
    * no stored row changes nothing and raises no error.
    */
   private final EntityDeleteOrUpdateAdapter<PlaylistDetail> __updateAdapterOfPlaylistDetail;
   private final EntityDeleteOrUpdateAdapter<AlbumDetail> __updateAdapterOfAlbumDetail;
   /**
    * Single shared companion instance; its private constructor leaves this field as the only
    * instance.
    */
   public static final CacheDao_Impl.Companion Companion = new CacheDao_Impl.Companion();

   public CacheDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      // PlaylistDetail insert: ten placeholders are bound in the same order as the column list.
      // The three booleans are stored as 1 or 0, so isFollowing true with isPrivate false is
      // written as 1 and 0.
      this.__insertAdapterOfPlaylistDetail = new EntityInsertAdapter<PlaylistDetail>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `PlaylistDetail` (`id`,`title`,`subtitle`,`photo`,`thumbnail`,`isFollowing`,`isPrivate`,`updatedAt`,`canEdit`,`shareLink`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         // Bind indexes are 1-based and must line up with the column list in createQuery. Adding
         // or reordering a column means changing both places, or values land in the wrong columns.
         @Override
         public void bind(SQLiteStatement statement, PlaylistDetail entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getTitle());
            statement.bindText(3, entity.getSubtitle());
            statement.bindText(4, entity.getPhoto());
            statement.bindText(5, entity.getThumbnail());
            statement.bindLong(6, (long)(entity.isFollowing() ? 1 : 0));
            statement.bindLong(7, (long)(entity.isPrivate() ? 1 : 0));
            statement.bindText(8, entity.getUpdatedAt());
            statement.bindLong(9, (long)(entity.getCanEdit() ? 1 : 0));
            statement.bindText(10, entity.getShareLink());
         }
      };
      // AlbumDetail insert with twelve columns. The two visit counts are widened from int to long
      // for binding, and isFollowing is stored as 1 or 0.
      this.__insertAdapterOfAlbumDetail = new EntityInsertAdapter<AlbumDetail>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `AlbumDetail` (`id`,`albumTitle`,`albumArtist`,`albumArtistId`,`photo`,`thumbnail`,`isFollowing`,`shareLink`,`updatedAt`,`releaseAt`,`totalVisit`,`todayVisit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, AlbumDetail entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getAlbumTitle());
            statement.bindText(3, entity.getAlbumArtist());
            statement.bindText(4, entity.getAlbumArtistId());
            statement.bindText(5, entity.getPhoto());
            statement.bindText(6, entity.getThumbnail());
            statement.bindLong(7, (long)(entity.isFollowing() ? 1 : 0));
            statement.bindText(8, entity.getShareLink());
            statement.bindText(9, entity.getUpdatedAt());
            statement.bindText(10, entity.getReleaseAt());
            statement.bindLong(11, (long)entity.getTotalVisit());
            statement.bindLong(12, (long)entity.getTodayVisit());
         }
      };
      // CacheSong insert wraps the id placeholder in nullif(?, 0). An entity whose id is 0
      // therefore sends NULL for the id column instead of 0, while any other id, such as 7, is
      // written as given and, with OR REPLACE, overwrites a row that conflicts on it.
      this.__insertAdapterOfCacheSong = new EntityInsertAdapter<CacheSong>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `CacheSong` (`id`,`withPlaylistId`,`withAlbumId`,`songId`,`artistId`,`albumId`,`thumbnail`,`photo`,`duration`,`title`,`artists`,`stream`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         // The id is widened from int and the duration is bound directly as a long. The text
         // fields follow the column order of the query, with withPlaylistId at 2 and withAlbumId
         // at 3.
         @Override
         public void bind(SQLiteStatement statement, CacheSong entity) {
            statement.bindLong(1, (long)entity.getId());
            statement.bindText(2, entity.getWithPlaylistId());
            statement.bindText(3, entity.getWithAlbumId());
            statement.bindText(4, entity.getSongId());
            statement.bindText(5, entity.getArtistId());
            statement.bindText(6, entity.getAlbumId());
            statement.bindText(7, entity.getThumbnail());
            statement.bindText(8, entity.getPhoto());
            statement.bindLong(9, entity.getDuration());
            statement.bindText(10, entity.getTitle());
            statement.bindText(11, entity.getArtists());
            statement.bindText(12, entity.getStream());
         }
      };
      // Removes the row whose id equals the entity's id; if no row matches, the statement changes
      // nothing.
      this.__deleteAdapterOfPlaylistDetail = new EntityDeleteOrUpdateAdapter<PlaylistDetail>() {
         @Override
         public String createQuery() {
            return "DELETE FROM `PlaylistDetail` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, PlaylistDetail entity) {
            statement.bindText(1, entity.getId());
         }
      };
      this.__deleteAdapterOfAlbumDetail = new EntityDeleteOrUpdateAdapter<AlbumDetail>() {
         @Override
         public String createQuery() {
            return "DELETE FROM `AlbumDetail` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, AlbumDetail entity) {
            statement.bindText(1, entity.getId());
         }
      };
      // The id is bound twice, at 1 as the new value and at 11 in the WHERE clause, so the matched
      // row keeps its key. With OR ABORT, a constraint failure stops the statement and surfaces as
      // an error.
      this.__updateAdapterOfPlaylistDetail = new EntityDeleteOrUpdateAdapter<PlaylistDetail>() {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `PlaylistDetail` SET `id` = ?,`title` = ?,`subtitle` = ?,`photo` = ?,`thumbnail` = ?,`isFollowing` = ?,`isPrivate` = ?,`updatedAt` = ?,`canEdit` = ?,`shareLink` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, PlaylistDetail entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getTitle());
            statement.bindText(3, entity.getSubtitle());
            statement.bindText(4, entity.getPhoto());
            statement.bindText(5, entity.getThumbnail());
            statement.bindLong(6, (long)(entity.isFollowing() ? 1 : 0));
            statement.bindLong(7, (long)(entity.isPrivate() ? 1 : 0));
            statement.bindText(8, entity.getUpdatedAt());
            statement.bindLong(9, (long)(entity.getCanEdit() ? 1 : 0));
            statement.bindText(10, entity.getShareLink());
            statement.bindText(11, entity.getId());
         }
      };
      // Thirteen placeholders: the twelve columns in insert order, then the id again at 13 for the
      // WHERE clause, so the row is found by and keeps its current id.
      this.__updateAdapterOfAlbumDetail = new EntityDeleteOrUpdateAdapter<AlbumDetail>() {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `AlbumDetail` SET `id` = ?,`albumTitle` = ?,`albumArtist` = ?,`albumArtistId` = ?,`photo` = ?,`thumbnail` = ?,`isFollowing` = ?,`shareLink` = ?,`updatedAt` = ?,`releaseAt` = ?,`totalVisit` = ?,`todayVisit` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, AlbumDetail entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getAlbumTitle());
            statement.bindText(3, entity.getAlbumArtist());
            statement.bindText(4, entity.getAlbumArtistId());
            statement.bindText(5, entity.getPhoto());
            statement.bindText(6, entity.getThumbnail());
            statement.bindLong(7, (long)(entity.isFollowing() ? 1 : 0));
            statement.bindText(8, entity.getShareLink());
            statement.bindText(9, entity.getUpdatedAt());
            statement.bindText(10, entity.getReleaseAt());
            statement.bindLong(11, (long)entity.getTotalVisit());
            statement.bindLong(12, (long)entity.getTodayVisit());
            statement.bindText(13, entity.getId());
         }
      };
   }

   /**
    * Writes one song inside a write transaction. If performSuspending returns the coroutine
    * suspension marker, the work has not finished yet, and the marker must go back to the caller
    * unchanged so the coroutine can resume later. Any other result means the block already ran,
    * and Unit is returned.
    */
   @Override
   public Object insertCacheSong(CacheSong cache, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> insertCacheSong$lambda$3(this, cache, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * List form: every song goes through the same insert adapter inside one transaction, so a
    * failure on any element rolls back the elements written before it. An empty list writes
    * nothing.
    */
   @Override
   public Object insertCacheSong(List<CacheSong> cache, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> insertCacheSong$lambda$2(this, cache, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes every cached song whose withAlbumId equals the argument, in a write transaction. Rows
    * that match only through withPlaylistId are left alone.
    */
   @Override
   public Object deleteCacheSongsWithAlbumId(String albumId, Continuation<? super Unit> $completion) {
      final String _sql = "delete from CacheSong where withAlbumId = ?";
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deleteCacheSongsWithAlbumId$lambda$19(_sql, albumId, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes every cached song whose withPlaylistId equals the argument, in a write transaction.
    * Rows that match only through withAlbumId are left alone.
    */
   @Override
   public Object deleteCacheSongsWithPlaylistId(String playlistId, Continuation<? super Unit> $completion) {
      final String _sql = "delete from CacheSong where withPlaylistId = ?";
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deleteCacheSongsWithPlaylistId$lambda$18(_sql, playlistId, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns every CacheSong row from a read-only call with no transaction. An empty table yields
    * an empty list, not null. The value of performSuspending, the list or the suspension marker,
    * is returned straight to the caller.
    */
   @Override
   public Object getCachedSongs(Continuation<? super List<CacheSong>> $completion) {
      final String _sql = "select * from cachesong";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<CacheSong>>) _connection -> getCachedSongs$lambda$8(_sql, _connection), $completion);
   }

   /**
    * Reads the songs cached under one playlist id; rows with no match give an empty list.
    */
   @Override
   public Object getCacheSongsWithPlaylistId(String id, Continuation<? super List<CacheSong>> $completion) {
      final String _sql = "select * from cachesong where withPlaylistId = ?";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<CacheSong>>) _connection -> getCacheSongsWithPlaylistId$lambda$13(_sql, id, _connection), $completion);
   }

   /**
    * Inserts a playlist detail or overwrites the stored one with the same key, in a write
    * transaction.
    */
   @Override
   public Object insertPlaylistDetail(PlaylistDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> insertPlaylistDetail$lambda$0(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Reports whether a playlist detail with this id is stored, without reading any of the row's
    * other columns.
    */
   @Override
   public Object isPlaylistCached(String id, Continuation<? super Boolean> $completion) {
      final String _sql = "select exists(select id from playlistdetail where id = ?)";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, Boolean>) _connection -> isPlaylistCached$lambda$10(_sql, id, _connection), $completion);
   }

   /**
    * Returns the stored playlist detail for this id, or null when no row has it.
    */
   @Override
   public Object getPlaylistDetail(String id, Continuation<? super PlaylistDetail> $completion) {
      final String _sql = "select * from playlistdetail where id = ?";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, PlaylistDetail>) _connection -> getPlaylistDetail$lambda$9(_sql, id, _connection), $completion);
   }

   /**
    * Rewrites an existing playlist detail in place. Unlike insertPlaylistDetail, it never adds a
    * row, so a detail that was never cached stays absent.
    */
   @Override
   public Object updatePlaylistDetail(PlaylistDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> updatePlaylistDetail$lambda$6(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes by the id of the given entity through the delete adapter; deletePlaylistDetailWithId
    * does the same from a bare id without needing a whole object.
    */
   @Override
   public Object deletePlaylistDetail(PlaylistDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deletePlaylistDetail$lambda$4(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes one playlist detail row by id using its own prepared statement, inside a write
    * transaction.
    */
   @Override
   public Object deletePlaylistDetailWithId(String id, Continuation<? super Unit> $completion) {
      final String _sql = "delete from playlistdetail where id = ?";
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deletePlaylistDetailWithId$lambda$16(_sql, id, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Inserts an album detail or overwrites the stored one with the same key, in a write
    * transaction.
    */
   @Override
   public Object insertAlbumDetail(AlbumDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> insertAlbumDetail$lambda$1(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Reports whether an album detail with this id is stored, reading only the result of EXISTS.
    */
   @Override
   public Object isAlbumCached(String id, Continuation<? super Boolean> $completion) {
      final String _sql = "select exists(select id from albumdetail where id = ?)";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, Boolean>) _connection -> isAlbumCached$lambda$12(_sql, id, _connection), $completion);
   }

   /**
    * Returns the stored album detail for this id, or null when no row has it.
    */
   @Override
   public Object getAlbumDetail(String id, Continuation<? super AlbumDetail> $completion) {
      final String _sql = "select * from albumdetail where id = ?";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, AlbumDetail>) _connection -> getAlbumDetail$lambda$11(_sql, id, _connection), $completion);
   }

   /**
    * Rewrites an existing album detail by id; it never adds a row when the id is not stored.
    */
   @Override
   public Object updateAlbumDetail(AlbumDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> updateAlbumDetail$lambda$7(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes the album detail that has the same id as the given entity; none of the entity's other
    * fields are consulted.
    */
   @Override
   public Object deleteAlbumDetail(AlbumDetail detail, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deleteAlbumDetail$lambda$5(this, detail, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Deletes one album detail row by id using its own prepared statement, inside a write
    * transaction.
    */
   @Override
   public Object deleteAlbumDetailWithId(String id, Continuation<? super Unit> $completion) {
      final String _sql = "delete from albumdetail where id = ?";
      Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> deleteAlbumDetailWithId$lambda$17(_sql, id, _connection), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Reads the songs cached under one album id; no match gives an empty list.
    */
   @Override
   public Object getCacheSongsWithAlbumId(String id, Continuation<? super List<CacheSong>> $completion) {
      final String _sql = "select * from cachesong where withAlbumId = ?";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<CacheSong>>) _connection -> getCacheSongsWithAlbumId$lambda$14(_sql, id, _connection), $completion);
   }

   /**
    * Returns only the songId column of every row. There is no DISTINCT, so a songId stored in two
    * rows, for example once under a playlist and once under an album, appears twice in the list.
    */
   @Override
   public Object getAllCachedSongIds(Continuation<? super List<String>> $completion) {
      final String _sql = "SELECT songId FROM CacheSong";
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<String>>) _connection -> getAllCachedSongIds$lambda$15(_sql, _connection), $completion);
   }

   /**
    * Runs on the connection that performSuspending supplies, so the insert joins the transaction
    * that call opened.
    */
   private static final Unit insertCacheSong$lambda$3(CacheDao_Impl this$0, CacheSong $cache, SQLiteConnection _connection) {
      this$0.__insertAdapterOfCacheSong.insert(_connection, $cache);
      return Unit.INSTANCE;
   }

   /**
    * Hands the whole list to the adapter on one connection, so every element is written within the
    * transaction opened by performSuspending.
    */
   private static final Unit insertCacheSong$lambda$2(CacheDao_Impl this$0, List<CacheSong> $cache, SQLiteConnection _connection) {
      this$0.__insertAdapterOfCacheSong.insert(_connection, $cache);
      return Unit.INSTANCE;
   }

   /**
    * A single step runs the DELETE, and no row count is returned. The statement is closed in
    * finally, so it is released even when binding or stepping throws, and the exception still
    * reaches the caller.
    */
   private static final Unit deleteCacheSongsWithAlbumId$lambda$19(String $_sql, String $albumId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      Unit result;
      try {
         _stmt.bindText(1, $albumId);
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Same steps as the album variant, matching on withPlaylistId instead.
    */
   private static final Unit deleteCacheSongsWithPlaylistId$lambda$18(String $_sql, String $playlistId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      Unit result;
      try {
         _stmt.bindText(1, $playlistId);
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Column indexes are looked up by name once, before the loop. The order of columns in select *
    * therefore does not matter, and a column missing from the table throws before any row is read.
    */
   private static final List<CacheSong> getCachedSongs$lambda$8(String $_sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      List<CacheSong> songs;
      try {
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfWithPlaylistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withPlaylistId");
         int _columnIndexOfWithAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withAlbumId");
         int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
         int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
         int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
         int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
         int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
         int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
         int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
         ArrayList<CacheSong> _result = new ArrayList<>();

         // step returns true for each row and false after the last one, so a table with no rows
         // leaves the list empty.
         while(_stmt.step()) {
            // The id is read as a long and narrowed to int, which keeps only the low 32 bits; a
            // value in int range, such as 5, is unchanged. The duration stays a long, and the text
            // columns are passed in CacheSong's constructor order.
            CacheSong item = new CacheSong((int)_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfWithPlaylistId), _stmt.getText(_columnIndexOfWithAlbumId), _stmt.getText(_columnIndexOfSongId), _stmt.getText(_columnIndexOfArtistId), _stmt.getText(_columnIndexOfAlbumId), _stmt.getText(_columnIndexOfThumbnail), _stmt.getText(_columnIndexOfPhoto), _stmt.getLong(_columnIndexOfDuration), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfArtists), _stmt.getText(_columnIndexOfStream));
            _result.add(item);
         }

         songs = _result;
      } finally {
         _stmt.close();
      }

      return songs;
   }

   /**
    * Binds the playlist id before looking up columns; the rest matches the unfiltered read,
    * including the int narrowing of id.
    */
   private static final List<CacheSong> getCacheSongsWithPlaylistId$lambda$13(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      List<CacheSong> songs;
      try {
         _stmt.bindText(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfWithPlaylistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withPlaylistId");
         int _columnIndexOfWithAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withAlbumId");
         int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
         int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
         int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
         int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
         int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
         int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
         int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
         ArrayList<CacheSong> _result = new ArrayList<>();

         while(_stmt.step()) {
            CacheSong item = new CacheSong((int)_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfWithPlaylistId), _stmt.getText(_columnIndexOfWithAlbumId), _stmt.getText(_columnIndexOfSongId), _stmt.getText(_columnIndexOfArtistId), _stmt.getText(_columnIndexOfAlbumId), _stmt.getText(_columnIndexOfThumbnail), _stmt.getText(_columnIndexOfPhoto), _stmt.getLong(_columnIndexOfDuration), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfArtists), _stmt.getText(_columnIndexOfStream));
            _result.add(item);
         }

         songs = _result;
      } finally {
         _stmt.close();
      }

      return songs;
   }

   /**
    * Writes through the PlaylistDetail insert adapter on the connection supplied by
    * performSuspending.
    */
   private static final Unit insertPlaylistDetail$lambda$0(CacheDao_Impl this$0, PlaylistDetail $detail, SQLiteConnection _connection) {
      this$0.__insertAdapterOfPlaylistDetail.insert(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * SELECT EXISTS yields exactly one row holding 1 or 0. The false default is still there to
    * cover a step that returns no row.
    */
   private static final boolean isPlaylistCached$lambda$10(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      boolean cached;
      try {
         boolean _result = false;
         _stmt.bindText(1, $id);
         if (_stmt.step()) {
            int _tmp = (int)_stmt.getLong(0);
            // Any nonzero value counts as cached, so 1 becomes true and 0 becomes false.
            boolean _tmpResult = _tmp != 0;
            _result = _tmpResult;
         }

         cached = _result;
      } finally {
         _stmt.close();
      }

      return cached;
   }

   /**
    * Reads at most one row: if several rows shared the id, only the first would be built, and when
    * no row matches the result stays null.
    */
   private static final PlaylistDetail getPlaylistDetail$lambda$9(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      PlaylistDetail detail;
      try {
         _stmt.bindText(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
         int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
         int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
         int _columnIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollowing");
         int _columnIndexOfIsPrivate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPrivate");
         int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
         int _columnIndexOfCanEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canEdit");
         int _columnIndexOfShareLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareLink");
         PlaylistDetail _result = null;
         if (_stmt.step()) {
            String _tmpId = _stmt.getText(_columnIndexOfId);
            String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            String _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
            String _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            String _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            // Booleans were stored as 1 or 0 and are read back with != 0, so any nonzero value
            // gives true.
            boolean _tmpIsFollowing = (int)_stmt.getLong(_columnIndexOfIsFollowing) != 0;
            boolean _tmpIsPrivate = (int)_stmt.getLong(_columnIndexOfIsPrivate) != 0;
            String _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
            boolean _tmpCanEdit = (int)_stmt.getLong(_columnIndexOfCanEdit) != 0;
            String _tmpShareLink = _stmt.getText(_columnIndexOfShareLink);
            // Arguments follow PlaylistDetail's constructor order, which here is the same as the
            // column order of the insert query.
            _result = new PlaylistDetail(_tmpId, _tmpTitle, _tmpSubtitle, _tmpPhoto, _tmpThumbnail, _tmpIsFollowing, _tmpIsPrivate, _tmpUpdatedAt, _tmpCanEdit, _tmpShareLink);
         }

         detail = _result;
      } finally {
         _stmt.close();
      }

      return detail;
   }

   /**
    * handle binds the entity to the UPDATE and runs it once on this connection, inside the
    * transaction opened by the caller.
    */
   private static final Unit updatePlaylistDetail$lambda$6(CacheDao_Impl this$0, PlaylistDetail $detail, SQLiteConnection _connection) {
      this$0.__updateAdapterOfPlaylistDetail.handle(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * handle binds the entity's id to the DELETE and runs it once on this connection.
    */
   private static final Unit deletePlaylistDetail$lambda$4(CacheDao_Impl this$0, PlaylistDetail $detail, SQLiteConnection _connection) {
      this$0.__deleteAdapterOfPlaylistDetail.handle(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * Binds the id and steps once to run the DELETE, closing the statement in finally whether or
    * not the step throws.
    */
   private static final Unit deletePlaylistDetailWithId$lambda$16(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      Unit result;
      try {
         _stmt.bindText(1, $id);
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Writes through the AlbumDetail insert adapter on the connection supplied by
    * performSuspending.
    */
   private static final Unit insertAlbumDetail$lambda$1(CacheDao_Impl this$0, AlbumDetail $detail, SQLiteConnection _connection) {
      this$0.__insertAdapterOfAlbumDetail.insert(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * Same logic as the playlist check: EXISTS gives 1 or 0, any nonzero value means the album is
    * cached, and the result defaults to false if no row comes back.
    */
   private static final boolean isAlbumCached$lambda$12(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      boolean cached;
      try {
         boolean _result = false;
         _stmt.bindText(1, $id);
         if (_stmt.step()) {
            int _tmp = (int)_stmt.getLong(0);
            boolean _tmpResult = _tmp != 0;
            _result = _tmpResult;
         }

         cached = _result;
      } finally {
         _stmt.close();
      }

      return cached;
   }

   /**
    * Builds at most one AlbumDetail from the first matching row; with no match it returns null.
    */
   private static final AlbumDetail getAlbumDetail$lambda$11(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      AlbumDetail detail;
      try {
         _stmt.bindText(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfAlbumTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumTitle");
         int _columnIndexOfAlbumArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumArtist");
         int _columnIndexOfAlbumArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumArtistId");
         int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
         int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
         int _columnIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollowing");
         int _columnIndexOfShareLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareLink");
         int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
         int _columnIndexOfReleaseAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseAt");
         int _columnIndexOfTotalVisit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalVisit");
         int _columnIndexOfTodayVisit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "todayVisit");
         AlbumDetail _result = null;
         if (_stmt.step()) {
            String _tmpId = _stmt.getText(_columnIndexOfId);
            String _tmpAlbumTitle = _stmt.getText(_columnIndexOfAlbumTitle);
            String _tmpAlbumArtist = _stmt.getText(_columnIndexOfAlbumArtist);
            String _tmpAlbumArtistId = _stmt.getText(_columnIndexOfAlbumArtistId);
            String _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            String _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            boolean _tmpIsFollowing = (int)_stmt.getLong(_columnIndexOfIsFollowing) != 0;
            String _tmpShareLink = _stmt.getText(_columnIndexOfShareLink);
            String _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
            String _tmpReleaseAt = _stmt.getText(_columnIndexOfReleaseAt);
            // Visit counts come back as long and are narrowed to int, so a stored 42 reads back as
            // 42. Values outside int range would keep only their low 32 bits.
            int _tmpTotalVisit = (int)_stmt.getLong(_columnIndexOfTotalVisit);
            int _tmpTodayVisit = (int)_stmt.getLong(_columnIndexOfTodayVisit);
            _result = new AlbumDetail(_tmpId, _tmpAlbumTitle, _tmpAlbumArtist, _tmpAlbumArtistId, _tmpPhoto, _tmpThumbnail, _tmpIsFollowing, _tmpShareLink, _tmpUpdatedAt, _tmpReleaseAt, _tmpTotalVisit, _tmpTodayVisit);
         }

         detail = _result;
      } finally {
         _stmt.close();
      }

      return detail;
   }

   /**
    * handle runs the UPDATE for this album on the given connection; the id is bound both as a
    * value and in the WHERE clause.
    */
   private static final Unit updateAlbumDetail$lambda$7(CacheDao_Impl this$0, AlbumDetail $detail, SQLiteConnection _connection) {
      this$0.__updateAdapterOfAlbumDetail.handle(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * handle runs the DELETE matched by this album's id on the given connection.
    */
   private static final Unit deleteAlbumDetail$lambda$5(CacheDao_Impl this$0, AlbumDetail $detail, SQLiteConnection _connection) {
      this$0.__deleteAdapterOfAlbumDetail.handle(_connection, $detail);
      return Unit.INSTANCE;
   }

   /**
    * Binds the album id and steps once to delete; the statement is closed in finally on every
    * path.
    */
   private static final Unit deleteAlbumDetailWithId$lambda$17(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      Unit result;
      try {
         _stmt.bindText(1, $id);
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Binds the album id before looking up columns, then builds one CacheSong per row exactly as
    * the other song reads do.
    */
   private static final List<CacheSong> getCacheSongsWithAlbumId$lambda$14(String $_sql, String $id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      List<CacheSong> songs;
      try {
         _stmt.bindText(1, $id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfWithPlaylistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withPlaylistId");
         int _columnIndexOfWithAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "withAlbumId");
         int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
         int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
         int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
         int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
         int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
         int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
         int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
         ArrayList<CacheSong> _result = new ArrayList<>();

         while(_stmt.step()) {
            CacheSong item = new CacheSong((int)_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfWithPlaylistId), _stmt.getText(_columnIndexOfWithAlbumId), _stmt.getText(_columnIndexOfSongId), _stmt.getText(_columnIndexOfArtistId), _stmt.getText(_columnIndexOfAlbumId), _stmt.getText(_columnIndexOfThumbnail), _stmt.getText(_columnIndexOfPhoto), _stmt.getLong(_columnIndexOfDuration), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfArtists), _stmt.getText(_columnIndexOfStream));
            _result.add(item);
         }

         songs = _result;
      } finally {
         _stmt.close();
      }

      return songs;
   }

   /**
    * The query selects a single column, so index 0 is read directly and no lookup by name is
    * needed.
    */
   private static final List<String> getAllCachedSongIds$lambda$15(String $_sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare($_sql);

      List<String> songIds;
      try {
         ArrayList<String> _result = new ArrayList<>();

         while(_stmt.step()) {
            String item = _stmt.getText(0);
            _result.add(item);
         }

         songIds = _result;
      } finally {
         _stmt.close();
      }

      return songIds;
   }

   /**
    * Companion that reports which type converters this DAO needs. The list is empty because every
    * column is bound and read directly as text or as an integer.
    */
   public static final class Companion {
      private Companion() {
      }

      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
