/*
 * Maps SongDownloadInfo records to and from the songdownloadinfo table, and answers lookups by
 * song id, checksum and file name. Each public method prepares one SQL statement, binds its
 * arguments by 1-based position, steps it and closes it, all inside a lambda that DBUtil runs on a
 * connection of the shared RoomDatabase. Whole-entity inserts, updates and deletes go through
 * three adapters built once in the constructor, and each adapter's bind method must list the
 * columns in the same order as its SQL text. Reads rebuild either the full entity from all 17
 * columns or the eight-column SongSimpleDownloadInfo view. Most methods suspend through a
 * Continuation, but clearTable, isChecksumExist and isFileNameExist block the calling thread
 * instead.
 */
package com.valnodex.data.local.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.data.local.models.song.SongSimpleDownloadInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

@SuppressWarnings({"all", "warnings"})
public final class SongDownloadInfoDao_Impl implements SongDownloadInfoDao {
  // Single shared instance, since the Companion constructor is private; it gives Room the list of
  // type converters this DAO needs.
  public static final Companion Companion = new Companion();

  // Database whose connections run every statement here. Writes ask DBUtil for a writable
  // connection inside a transaction, and reads ask for a read-only connection without one.
  private final RoomDatabase __db;

  // Shared by both insertDownloadInfo overloads, so a single insert and a list insert write rows
  // the same way.
  private final EntityInsertAdapter<SongDownloadInfo> __insertAdapterOfSongDownloadInfo;

  // Deletes by songId only, so the other fields of the passed entity play no part in which row is
  // removed.
  private final EntityDeleteOrUpdateAdapter<SongDownloadInfo> __deleteAdapterOfSongDownloadInfo;

  // Rewrites every column of the row whose songId equals the entity's songId.
  private final EntityDeleteOrUpdateAdapter<SongDownloadInfo> __updateAdapterOfSongDownloadInfo;

  // Only stores the database and creates the three adapters. No statement is prepared or run until
  // a DAO method is called.
  public SongDownloadInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs an SQL text with a bind method. The placeholder count in the text
    // and the highest index bound must both stay at 17.
    this.__insertAdapterOfSongDownloadInfo = new EntityInsertAdapter<SongDownloadInfo>() {
      @Override // androidx.room.EntityInsertAdapter
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a unique or
        // primary key and then insert this one, so inserting a record again overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `SongDownloadInfo` (`songId`,`path`,`fileName`,`artistId`,`albumId`,`thumbnail`,`photo`,`duration`,`title`,`artists`,`stream`,`isInCollection`,`rowId`,`lastPlayed`,`playedCount`,`isDownloaded`,`checksum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, SongDownloadInfo entity) {
        // Positions follow the column list in createQuery, from 1 for songId to 17 for checksum.
        // Moving a column in one place without the other would store values in the wrong columns.
        statement.bindText(1, entity.getSongId());
        statement.bindText(2, entity.getPath());
        statement.bindText(3, entity.getFileName());
        statement.bindText(4, entity.getArtistId());
        statement.bindText(5, entity.getAlbumId());
        statement.bindText(6, entity.getThumbnail());
        statement.bindText(7, entity.getPhoto());
        // duration, rowId, lastPlayed and playedCount are stored as SQLite integers through
        // bindLong.
        statement.bindLong(8, entity.getDuration());
        statement.bindText(9, entity.getTitle());
        statement.bindText(10, entity.getArtists());
        statement.bindText(11, entity.getStream());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. Readers treat any
        // non-zero value as true.
        statement.bindLong(12, entity.isInCollection() ? 1L : 0L);
        statement.bindLong(13, entity.getRowId());
        statement.bindLong(14, entity.getLastPlayed());
        statement.bindLong(15, entity.getPlayedCount());
        statement.bindLong(16, entity.isDownloaded() ? 1L : 0L);
        // checksum is the only value tested for null before binding; every other text getter is
        // passed straight to bindText.
        String checksum = entity.getChecksum();
        if (checksum == null) {
          // A null checksum becomes SQL NULL, and the readers turn it back into null through
          // isNull.
          statement.bindNull(17);
        } else {
          statement.bindText(17, checksum);
        }
      }
    };
    // The delete adapter needs only the key, so its bind fills a single placeholder.
    this.__deleteAdapterOfSongDownloadInfo = new EntityDeleteOrUpdateAdapter<SongDownloadInfo>() {
      @Override // androidx.room.EntityDeleteOrUpdateAdapter
      public String createQuery() {
        // Matches on songId alone, so the row with that id is removed even if its other fields
        // differ from the entity.
        return "DELETE FROM `SongDownloadInfo` WHERE `songId` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, SongDownloadInfo entity) {
        statement.bindText(1, entity.getSongId());
      }
    };
    // The update adapter binds the same 17 values as the insert and adds one more value for the
    // WHERE clause.
    this.__updateAdapterOfSongDownloadInfo = new EntityDeleteOrUpdateAdapter<SongDownloadInfo>() {
      @Override // androidx.room.EntityDeleteOrUpdateAdapter
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict stop the statement with an error and undo
        // its changes, unlike the insert, which replaces. Placeholders 1 to 17 set the columns and
        // 18 selects the row.
        return "UPDATE OR ABORT `SongDownloadInfo` SET `songId` = ?,`path` = ?,`fileName` = ?,`artistId` = ?,`albumId` = ?,`thumbnail` = ?,`photo` = ?,`duration` = ?,`title` = ?,`artists` = ?,`stream` = ?,`isInCollection` = ?,`rowId` = ?,`lastPlayed` = ?,`playedCount` = ?,`isDownloaded` = ?,`checksum` = ? WHERE `songId` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, SongDownloadInfo entity) {
        // Positions 1 to 17 mirror the insert adapter, so both adapters must change together when
        // a column is added or moved.
        statement.bindText(1, entity.getSongId());
        statement.bindText(2, entity.getPath());
        statement.bindText(3, entity.getFileName());
        statement.bindText(4, entity.getArtistId());
        statement.bindText(5, entity.getAlbumId());
        statement.bindText(6, entity.getThumbnail());
        statement.bindText(7, entity.getPhoto());
        statement.bindLong(8, entity.getDuration());
        statement.bindText(9, entity.getTitle());
        statement.bindText(10, entity.getArtists());
        statement.bindText(11, entity.getStream());
        statement.bindLong(12, entity.isInCollection() ? 1L : 0L);
        statement.bindLong(13, entity.getRowId());
        statement.bindLong(14, entity.getLastPlayed());
        statement.bindLong(15, entity.getPlayedCount());
        statement.bindLong(16, entity.isDownloaded() ? 1L : 0L);
        String checksum = entity.getChecksum();
        if (checksum == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, checksum);
        }
        // The WHERE value is the same songId bound at position 1, so the row is found by the
        // entity's own id and that id is written back unchanged. If no row has that id, nothing is
        // updated.
        statement.bindText(18, entity.getSongId());
      }
    };
  }

  // Runs the upsert for one entity inside a write transaction. The Continuation lets Kotlin
  // callers suspend until it finishes, and the lambda returns Unit because the insert gives the
  // caller no value.
  @Override
  public Object insertDownloadInfo(final SongDownloadInfo songDownloadInfo,
      final Continuation<? super Unit> $completion) {
    // The arguments false and true ask DBUtil for a writable connection and a transaction, so an
    // exception from the adapter rolls the insert back.
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfSongDownloadInfo.insert(_connection, songDownloadInfo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts the elements in turn inside one transaction, so an exception on any element also
  // undoes the rows written before it. An empty list writes nothing.
  @Override
  public Object insertDownloadInfo(final List<SongDownloadInfo> songDownloadInfos,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfSongDownloadInfo.insert(_connection, songDownloadInfos);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Applies the update adapter to one entity. Any row count the adapter reports is not passed on,
  // so callers cannot tell whether a row matched.
  @Override
  public Object updateDownloadInfo(final SongDownloadInfo songDownloadInfo,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfSongDownloadInfo.handle(_connection, songDownloadInfo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the row whose songId equals the entity's, with the same effect as
  // deleteDownloadInfo(String) for that id but bound through the delete adapter.
  @Override
  public Object deleteDownloadInfo(final SongDownloadInfo songDownloadInfo,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfSongDownloadInfo.handle(_connection, songDownloadInfo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by id without needing a full entity. An id with no row leaves the table unchanged and
  // raises no error.
  @Override
  public Object deleteDownloadInfo(final String songId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from songdownloadinfo where songId = ?";
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      // The outer try also catches failures from prepare. The inner finally closes the statement
      // before any exception leaves.
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, songId);
          // A single step runs the delete; there is no result row to read.
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        // The original throwable leaves unwrapped, so callers see the exact exception type that
        // SQLite or Room raised.
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Empties the table in a write transaction through performBlocking, so the calling thread waits
  // until the delete finishes instead of suspending.
  @Override
  public void clearTable() {
    // No WHERE clause, so every row is removed, including rows marked as downloaded or in the
    // collection.
    final String _sql = "delete from songdownloadinfo";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Stepping once executes the delete for all rows; the statement returns no rows.
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    });
  }

  // Reads every row into a new list in whatever order SQLite returns, since the query has no ORDER
  // BY. An empty table yields an empty list, never null.
  @Override
  public Object getAllDownloads(final Continuation<? super List<SongDownloadInfo>> $completion) {
    final String _sql = "select * from songdownloadinfo";
    // The arguments true and false request a read-only connection with no transaction, because the
    // query only reads.
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Columns are found by name because select * returns them in table order, which this
          // code does not fix. getColumnIndexOrThrow throws if a column is missing, before any row
          // is read.
          final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
          final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
          final int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
          final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
          final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
          final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
          final int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
          final int _columnIndexOfIsInCollection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInCollection");
          final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
          final int _columnIndexOfLastPlayed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPlayed");
          final int _columnIndexOfPlayedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playedCount");
          final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownloaded");
          final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
          // Filled one element per row. Because it is created before the loop, the caller still
          // gets a list when no row matches.
          final List<SongDownloadInfo> _result = new ArrayList<SongDownloadInfo>();
          // Each step moves to the next row and returns false after the last one, which ends the
          // loop.
          while (_stmt.step()) {
            final SongDownloadInfo _item;
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
            final String _tmpPath;
            _tmpPath = _stmt.getText(_columnIndexOfPath);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpArtistId;
            _tmpArtistId = _stmt.getText(_columnIndexOfArtistId);
            final String _tmpAlbumId;
            _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId);
            final String _tmpThumbnail;
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            final String _tmpPhoto;
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(_columnIndexOfArtists);
            final String _tmpStream;
            _tmpStream = _stmt.getText(_columnIndexOfStream);
            final boolean _tmpIsInCollection;
            final int _tmp;
            // The stored integer is read as a long and narrowed to int before the non-zero test,
            // so a stored 1 gives true and a stored 0 gives false.
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsInCollection));
            _tmpIsInCollection = _tmp != 0;
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
            final long _tmpLastPlayed;
            _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed);
            final int _tmpPlayedCount;
            // playedCount is read as a long and cast to int, which keeps only its low 32 bits.
            _tmpPlayedCount = (int) (_stmt.getLong(_columnIndexOfPlayedCount));
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
            _tmpIsDownloaded = _tmp_1 != 0;
            final String _tmpChecksum;
            // isNull is checked first, so the NULL written by the adapters for a missing checksum
            // comes back as null.
            if (_stmt.isNull(_columnIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            }
            // This is a positional constructor call. Swapping two arguments of the same type, such
            // as two String fields, would still compile and would mix the values.
            _item = new SongDownloadInfo(_tmpSongId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpIsInCollection,_tmpRowId,_tmpLastPlayed,_tmpPlayedCount,_tmpIsDownloaded,_tmpChecksum);
            _result.add(_item);
          }
          // finally still runs after this return, so the statement is closed on success and on
          // failure alike.
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Uses the same mapping as getAllDownloads but keeps only rows whose isInCollection is stored as
  // exactly 0. A row holding any other value is read as true and is left out here too.
  @Override
  public Object getAllDownloadsNotInCollection(
      final Continuation<? super List<SongDownloadInfo>> $completion) {
    // Filtering happens in SQL, so rows outside the condition are never mapped into entities.
    final String _sql = "select * from songdownloadinfo where isInCollection = 0";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
          final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
          final int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
          final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
          final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
          final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
          final int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
          final int _columnIndexOfIsInCollection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInCollection");
          final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
          final int _columnIndexOfLastPlayed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPlayed");
          final int _columnIndexOfPlayedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playedCount");
          final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownloaded");
          final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
          final List<SongDownloadInfo> _result = new ArrayList<SongDownloadInfo>();
          // Rows are mapped field by field as in getAllDownloads, including the null check on
          // checksum.
          while (_stmt.step()) {
            final SongDownloadInfo _item;
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
            final String _tmpPath;
            _tmpPath = _stmt.getText(_columnIndexOfPath);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpArtistId;
            _tmpArtistId = _stmt.getText(_columnIndexOfArtistId);
            final String _tmpAlbumId;
            _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId);
            final String _tmpThumbnail;
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            final String _tmpPhoto;
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(_columnIndexOfArtists);
            final String _tmpStream;
            _tmpStream = _stmt.getText(_columnIndexOfStream);
            final boolean _tmpIsInCollection;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsInCollection));
            _tmpIsInCollection = _tmp != 0;
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
            final long _tmpLastPlayed;
            _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed);
            final int _tmpPlayedCount;
            _tmpPlayedCount = (int) (_stmt.getLong(_columnIndexOfPlayedCount));
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
            _tmpIsDownloaded = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_stmt.isNull(_columnIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            }
            _item = new SongDownloadInfo(_tmpSongId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpIsInCollection,_tmpRowId,_tmpLastPlayed,_tmpPlayedCount,_tmpIsDownloaded,_tmpChecksum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Returns the eight-column view for every row and reads columns by fixed position instead of by
  // name.
  @Override
  public Object getAllDownloadsSimple(final Continuation<? super List<SongSimpleDownloadInfo>> $completion) {
    // The select list fixes the positions read below: 0 songId, 1 isDownloaded, 2 title, 3
    // artists, 4 path, 5 fileName, 6 rowId, 7 isInCollection. Reordering the list means changing
    // each getter index.
    final String _sql = "select  songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // An empty table gives an empty list here as well, never null.
          final List<SongSimpleDownloadInfo> _result = new ArrayList<SongSimpleDownloadInfo>();
          while (_stmt.step()) {
            final SongSimpleDownloadInfo _item;
            final String _tmpSongId;
            // Read positions start at 0, while bind positions start at 1.
            _tmpSongId = _stmt.getText(0);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(1));
            _tmpIsDownloaded = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(2);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(3);
            final String _tmpPath;
            _tmpPath = _stmt.getText(4);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(5);
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(6);
            final boolean _tmpIsInCollection;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(7));
            _tmpIsInCollection = _tmp_1 != 0;
            // The simple view carries no checksum, so none of its columns goes through a null
            // check.
            _item = new SongSimpleDownloadInfo(_tmpSongId,_tmpIsDownloaded,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpRowId,_tmpIsInCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Runs the same columns and mapping as getAllDownloadsSimple, so both return the same rows for
  // the same table contents.
  @Override
  public Object getSimpleDownloads(final Continuation<? super List<SongSimpleDownloadInfo>> $completion) {
    final String _sql = "select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // The list is built and returned the same way as in the other multi-row readers.
          final List<SongSimpleDownloadInfo> _result = new ArrayList<SongSimpleDownloadInfo>();
          while (_stmt.step()) {
            final SongSimpleDownloadInfo _item;
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(0);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(1));
            _tmpIsDownloaded = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(2);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(3);
            final String _tmpPath;
            _tmpPath = _stmt.getText(4);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(5);
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(6);
            final boolean _tmpIsInCollection;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(7));
            _tmpIsInCollection = _tmp_1 != 0;
            _item = new SongSimpleDownloadInfo(_tmpSongId,_tmpIsDownloaded,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpRowId,_tmpIsInCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Looks up one row by id in the simple view and returns null when no row has that id.
  @Override
  public Object getSimpleDownloadInfo(final String songId,
      final Continuation<? super SongSimpleDownloadInfo> $completion) {
    final String _sql = "select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo where songId = ?";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, songId);
          // The result is assigned on both branches, so the method yields either a mapped row or
          // null.
          final SongSimpleDownloadInfo _result;
          // Only the first row is read; any further rows with the same songId are ignored.
          if (_stmt.step()) {
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(0);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(1));
            _tmpIsDownloaded = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(2);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(3);
            final String _tmpPath;
            _tmpPath = _stmt.getText(4);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(5);
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(6);
            final boolean _tmpIsInCollection;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(7));
            _tmpIsInCollection = _tmp_1 != 0;
            _result = new SongSimpleDownloadInfo(_tmpSongId,_tmpIsDownloaded,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpRowId,_tmpIsInCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Fetches the full records for several ids with a single IN query that is built when the method
  // is called.
  @Override
  public Object getDownloadsInfo(final List<String> songIds,
      final Continuation<? super List<SongDownloadInfo>> $completion) {
    // The SQL is finished before the lambda runs, with one placeholder per id. For example, three
    // ids give "in (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from songdownloadinfo where songId in (");
    // The size is taken now but the list is walked again when binding, so it must not change size
    // until the lambda runs.
    final int _inputSize = songIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // Binds the ids in list order to positions 1 through n, matching the placeholders
          // appended above.
          for (String _item : songIds) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
          }
          final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
          final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
          final int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
          final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
          final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
          final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
          final int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
          final int _columnIndexOfIsInCollection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInCollection");
          final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
          final int _columnIndexOfLastPlayed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPlayed");
          final int _columnIndexOfPlayedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playedCount");
          final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownloaded");
          final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
          final List<SongDownloadInfo> _result = new ArrayList<SongDownloadInfo>();
          // Rows do not come back in list order, and ids with no row are simply absent. An id
          // listed twice still yields its row once, because IN tests membership.
          while (_stmt.step()) {
            final SongDownloadInfo _item_1;
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
            final String _tmpPath;
            _tmpPath = _stmt.getText(_columnIndexOfPath);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpArtistId;
            _tmpArtistId = _stmt.getText(_columnIndexOfArtistId);
            final String _tmpAlbumId;
            _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId);
            final String _tmpThumbnail;
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            final String _tmpPhoto;
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(_columnIndexOfArtists);
            final String _tmpStream;
            _tmpStream = _stmt.getText(_columnIndexOfStream);
            final boolean _tmpIsInCollection;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsInCollection));
            _tmpIsInCollection = _tmp != 0;
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
            final long _tmpLastPlayed;
            _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed);
            final int _tmpPlayedCount;
            _tmpPlayedCount = (int) (_stmt.getLong(_columnIndexOfPlayedCount));
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
            _tmpIsDownloaded = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_stmt.isNull(_columnIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            }
            _item_1 = new SongDownloadInfo(_tmpSongId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpIsInCollection,_tmpRowId,_tmpLastPlayed,_tmpPlayedCount,_tmpIsDownloaded,_tmpChecksum);
            _result.add(_item_1);
          }
          // The result may be shorter than songIds, and callers must match rows back to ids by
          // songId rather than by position.
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Returns the simple view for the given ids, combining the IN-list building of getDownloadsInfo
  // with the fixed-position reading of getAllDownloadsSimple.
  @Override
  public Object getSimpleDownloadInfo(final List<String> songIds,
      final Continuation<? super List<SongSimpleDownloadInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select songId, isDownloaded, title, artists, path, fileName, rowId, isInCollection from songdownloadinfo where songId in (");
    final int _inputSize = songIds.size();
    // With two ids, for example, the text ends in "in (?,?)" once the closing parenthesis is
    // appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          for (String _item : songIds) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
          }
          final List<SongSimpleDownloadInfo> _result = new ArrayList<SongSimpleDownloadInfo>();
          // As with the full-record version, row order follows SQLite and ids with no row produce
          // no element.
          while (_stmt.step()) {
            final SongSimpleDownloadInfo _item_1;
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(0);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(1));
            _tmpIsDownloaded = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(2);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(3);
            final String _tmpPath;
            _tmpPath = _stmt.getText(4);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(5);
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(6);
            final boolean _tmpIsInCollection;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(7));
            _tmpIsInCollection = _tmp_1 != 0;
            _item_1 = new SongSimpleDownloadInfo(_tmpSongId,_tmpIsDownloaded,_tmpTitle,_tmpArtists,_tmpPath,_tmpFileName,_tmpRowId,_tmpIsInCollection);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Returns the full record for one id, or null when the id has no row. Column indexes are
  // resolved before stepping, as in the list readers.
  @Override
  public Object getDownloadInfo(final String songId, final Continuation<? super SongDownloadInfo> $completion) {
    final String _sql = "select * from songdownloadinfo where songId = ?";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, songId);
          final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
          final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
          final int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistId");
          final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
          final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
          final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
          final int _columnIndexOfStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream");
          final int _columnIndexOfIsInCollection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInCollection");
          final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
          final int _columnIndexOfLastPlayed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPlayed");
          final int _columnIndexOfPlayedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playedCount");
          final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownloaded");
          final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
          // Assigned on both branches, so the method returns either a mapped entity or null.
          final SongDownloadInfo _result;
          // A single step reads at most one row.
          if (_stmt.step()) {
            final String _tmpSongId;
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
            final String _tmpPath;
            _tmpPath = _stmt.getText(_columnIndexOfPath);
            final String _tmpFileName;
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            final String _tmpArtistId;
            _tmpArtistId = _stmt.getText(_columnIndexOfArtistId);
            final String _tmpAlbumId;
            _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId);
            final String _tmpThumbnail;
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
            final String _tmpPhoto;
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpArtists;
            _tmpArtists = _stmt.getText(_columnIndexOfArtists);
            final String _tmpStream;
            _tmpStream = _stmt.getText(_columnIndexOfStream);
            final boolean _tmpIsInCollection;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsInCollection));
            _tmpIsInCollection = _tmp != 0;
            final long _tmpRowId;
            _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
            final long _tmpLastPlayed;
            _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed);
            final int _tmpPlayedCount;
            _tmpPlayedCount = (int) (_stmt.getLong(_columnIndexOfPlayedCount));
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
            _tmpIsDownloaded = _tmp_1 != 0;
            final String _tmpChecksum;
            if (_stmt.isNull(_columnIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            }
            _result = new SongDownloadInfo(_tmpSongId,_tmpPath,_tmpFileName,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpIsInCollection,_tmpRowId,_tmpLastPlayed,_tmpPlayedCount,_tmpIsDownloaded,_tmpChecksum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Tells whether any row has this id, without loading the row.
  @Override
  public Object isDownloadExist(final String songId, final Continuation<? super Boolean> $completion) {
    // exists(...) yields one row holding 1 or 0. The step therefore succeeds and that value
    // becomes the result.
    final String _sql = "select exists(select songId from songdownloadinfo where songId = ?)";
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, songId);
          final boolean _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            // Falls back to false if no row comes back.
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Blocking check for a stored checksum. The calling thread waits for the read-only query to
  // finish.
  @Override
  public boolean isChecksumExist(final String checksum) {
    // Rows whose checksum is NULL never match, because comparing NULL with = is never true in SQL.
    final String _sql = "select exists(select checksum from songdownloadinfo where checksum = ?)";
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, checksum);
          // Follows the same 1-or-0 reading as isDownloadExist, so any non-zero value counts as
          // found.
          final boolean _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    });
  }

  // Blocking check for whether any row already stores this exact file name.
  @Override
  public boolean isFileNameExist(final String fileName) {
    // Compares fileName directly, so a row with the same name stored under a different path still
    // counts as a match.
    final String _sql = "select exists(select fileName from songdownloadinfo where fileName = ?)";
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindText(_argIndex, fileName);
          final boolean _result;
          if (_stmt.step()) {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    });
  }

  // Changes only path and fileName of the row with this id and leaves the other columns as they
  // are. An unknown id changes nothing.
  @Override
  public Object updatePath(final String songId, final String path, final String pathFileName,
      final Continuation<? super Unit> $completion) {
    final String _sql = "update songdownloadinfo set path=?, fileName = ? where songId=?";
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // Bind positions follow the placeholders in the SQL (path, then file name, then id), not
          // the method's parameter order, where songId comes first.
          _stmt.bindText(_argIndex, path);
          _argIndex = 2;
          _stmt.bindText(_argIndex, pathFileName);
          _argIndex = 3;
          _stmt.bindText(_argIndex, songId);
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Clears the isInCollection flag for the listed ids in one statement inside a write transaction.
  // Ids with no row are skipped without error.
  @Override
  public Object updateAsNotInCollection(final List<String> songIds,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list becomes placeholders here, for example "in (?,?)" for two ids, and is bound inside
    // the lambda, so its size must not change in between.
    _stringBuilder.append("update songdownloadinfo set isInCollection = 0 where songId in (");
    final int _inputSize = songIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          for (String _item : songIds) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
          }
          // One step runs the whole update for every listed id.
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Sets isInCollection to 1 for the listed ids, so a later getAllDownloadsNotInCollection leaves
  // those rows out.
  @Override
  public Object updateAsInCollection(final List<String> songIds,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 1 is the same value the adapters store for true, so these rows read back as in the
    // collection.
    _stringBuilder.append("update songdownloadinfo set isInCollection = 1 where songId in (");
    final int _inputSize = songIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          for (String _item : songIds) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
          }
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Marks every row as not in the collection; afterwards getAllDownloadsNotInCollection returns
  // every row.
  @Override
  public Object updateAllAsNotInCollection(final Continuation<? super Unit> $completion) {
    // No WHERE clause, so the flag is reset on all rows in a single statement.
    final String _sql = "update songdownloadinfo set isInCollection = 0";
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      try {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, $completion);
  }

  // Rethrows the given throwable unchanged, whether it is checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked at run time and the throwable leaves as it
    // is. The RuntimeException return type lets callers write throw rethrow(...), so the Java
    // compiler sees the lambda end there.
    throw (T) thrown;
  }

  // Holds class-level data that Room asks this DAO for, reached through the static Companion
  // field.
  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns an empty list because every column here is bound and read with plain text and
     * integer calls, so no type converters are needed.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }
}
