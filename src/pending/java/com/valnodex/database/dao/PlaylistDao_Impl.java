/*
 * Maps playlists and their per-playlist download states between the SQLite tables `Playlist` and
 * `PlaylistDownloadState` and Java objects. The constructor builds reusable statement helpers,
 * each pairing a fixed SQL text with a bind routine that writes entity fields by 1-based parameter
 * index. Each write method wraps one helper in a begin, mark-successful, end transaction inside a
 * Callable handed with the continuation to m1_2.c. Each read method builds its query and binds its
 * key up front, then inside a Callable passed to m1_2.b turns cursor rows into Playlist objects or
 * an Integer. Booleans are stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.valnodex.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import b4.m1_2;

import com.valnodex.database.models.Playlist;
import com.valnodex.database.models.PlaylistDownloadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m1.b0_2;
import m1.d0_2;
import m1.h_2;
import m1.i_2;
import m1.w_2;

import o1.b_2;
import o1.c_2;

import p1.g_2;

import va.j_2;

import ya.d_2;

public final class PlaylistDao_Impl implements PlaylistDao {
  /**
   * Database handle shared by every helper built in the constructor and by every Callable; all
   * transactions begin and end on this object.
   */
  private final w_2 __db;

  /**
   * Insert helper for Playlist; because its SQL is INSERT OR REPLACE, inserting a playlist whose
   * key collides with an existing row replaces that row instead of failing.
   */
  private final i_2<Playlist> __insertionAdapterOfPlaylist;

  /**
   * Insert helper for download states, also INSERT OR REPLACE, so a conflicting row under the
   * table's declared key or unique constraint is replaced rather than duplicated.
   */
  private final i_2<PlaylistDownloadState> __insertionAdapterOfPlaylistDownloadState;

  /**
   * Delete helper that binds only the playlist id, so every other field of the passed Playlist is
   * ignored when choosing the row.
   */
  private final h_2<Playlist> __deletionAdapterOfPlaylist;

  /**
   * Update helper that rewrites all eleven columns and then binds the id a second time for the
   * WHERE clause.
   */
  private final h_2<Playlist> __updateAdapterOfPlaylist;

  /**
   * Fixed statement with no parameters, acquired and released around each clearTable call.
   */
  private final d0_2 __preparedStmtOfClearTable;

  /**
   * Fixed statement taking a state and a playlist id, acquired per updateDownloadState call and
   * released in its finally block.
   */
  private final d0_2 __preparedStmtOfUpdateDownloadState;

  /**
   * Fixed statement taking one playlist id, acquired per deleteDownloadState call and released in
   * its finally block.
   */
  private final d0_2 __preparedStmtOfDeleteDownloadState;

  /**
   * Every helper receives this same __db and supplies its SQL through createQuery; the bind
   * routines below must stay in step with the column lists in that SQL.
   */
  public PlaylistDao_Impl(final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new i_2<Playlist>(__db) {
      @Override
      public String createQuery() {
        // The bind routine fills placeholders in exactly this column order, so adding or
        // reordering a column means changing this list and every index in bind together.
        return "INSERT OR REPLACE INTO `Playlist` (`playlistId`,`title`,`subtitle`,`photo`,`thumbnail`,`isFollowing`,`isPrivate`,`updatedAt`,`canEdit`,`shareLink`,`shouldUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final Playlist entity) {
        // Nullable strings follow one pattern: a null value goes to B0 and any other value goes to
        // u, both with the same 1-based index as the column's position in the INSERT list.
        if (entity.getPlaylistId() == null) {
          statement.B0(1);
        } else {
          statement.u(1, entity.getPlaylistId());
        }
        if (entity.getTitle() == null) {
          statement.B0(2);
        } else {
          statement.u(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.B0(3);
        } else {
          statement.u(3, entity.getSubtitle());
        }
        if (entity.getPhoto() == null) {
          statement.B0(4);
        } else {
          statement.u(4, entity.getPhoto());
        }
        if (entity.getThumbnail() == null) {
          statement.B0(5);
        } else {
          statement.u(5, entity.getThumbnail());
        }
        // Booleans are written through X as 1 for true and 0 for false; getOwnedPlaylists filters
        // on canEdit = 1 and depends on this encoding.
        final int _tmp = entity.isFollowing() ? 1 : 0;
        statement.X(6, _tmp);
        final int _tmp_1 = entity.isPrivate() ? 1 : 0;
        statement.X(7, _tmp_1);
        if (entity.getUpdatedAt() == null) {
          statement.B0(8);
        } else {
          statement.u(8, entity.getUpdatedAt());
        }
        final int _tmp_2 = entity.getCanEdit() ? 1 : 0;
        statement.X(9, _tmp_2);
        if (entity.getShareLink() == null) {
          statement.B0(10);
        } else {
          statement.u(10, entity.getShareLink());
        }
        final int _tmp_3 = entity.getShouldUpdate() ? 1 : 0;
        statement.X(11, _tmp_3);
      }
    };
    this.__insertionAdapterOfPlaylistDownloadState = new i_2<PlaylistDownloadState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PlaylistDownloadState` (`id`,`playlistId`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final g_2 statement,
          final PlaylistDownloadState entity) {
        // The id and state are passed to X directly with no null branch; only playlistId, index 2,
        // has the B0 or u choice.
        statement.X(1, entity.getId());
        if (entity.getPlaylistId() == null) {
          statement.B0(2);
        } else {
          statement.u(2, entity.getPlaylistId());
        }
        statement.X(3, entity.getState());
      }
    };
    this.__deletionAdapterOfPlaylist = new h_2<Playlist>(__db) {
      @Override
      public String createQuery() {
        // Matches by key alone; a Playlist whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `Playlist` WHERE `playlistId` = ?";
      }

      @Override
      public void bind(final g_2 statement, final Playlist entity) {
        if (entity.getPlaylistId() == null) {
          statement.B0(1);
        } else {
          statement.u(1, entity.getPlaylistId());
        }
      }
    };
    this.__updateAdapterOfPlaylist = new h_2<Playlist>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven in SET in the same order as the insert, plus one in WHERE.
        // For a playlist with id "a", index 1 and index 12 both receive "a".
        return "UPDATE OR ABORT `Playlist` SET `playlistId` = ?,`title` = ?,`subtitle` = ?,`photo` = ?,`thumbnail` = ?,`isFollowing` = ?,`isPrivate` = ?,`updatedAt` = ?,`canEdit` = ?,`shareLink` = ?,`shouldUpdate` = ? WHERE `playlistId` = ?";
      }

      @Override
      public void bind(final g_2 statement, final Playlist entity) {
        // Indices 1 to 11 mirror the insert helper's bind routine exactly, so both must change
        // together when a column is added.
        if (entity.getPlaylistId() == null) {
          statement.B0(1);
        } else {
          statement.u(1, entity.getPlaylistId());
        }
        if (entity.getTitle() == null) {
          statement.B0(2);
        } else {
          statement.u(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.B0(3);
        } else {
          statement.u(3, entity.getSubtitle());
        }
        if (entity.getPhoto() == null) {
          statement.B0(4);
        } else {
          statement.u(4, entity.getPhoto());
        }
        if (entity.getThumbnail() == null) {
          statement.B0(5);
        } else {
          statement.u(5, entity.getThumbnail());
        }
        final int _tmp = entity.isFollowing() ? 1 : 0;
        statement.X(6, _tmp);
        final int _tmp_1 = entity.isPrivate() ? 1 : 0;
        statement.X(7, _tmp_1);
        if (entity.getUpdatedAt() == null) {
          statement.B0(8);
        } else {
          statement.u(8, entity.getUpdatedAt());
        }
        final int _tmp_2 = entity.getCanEdit() ? 1 : 0;
        statement.X(9, _tmp_2);
        if (entity.getShareLink() == null) {
          statement.B0(10);
        } else {
          statement.u(10, entity.getShareLink());
        }
        final int _tmp_3 = entity.getShouldUpdate() ? 1 : 0;
        statement.X(11, _tmp_3);
        // The WHERE key comes from the same getter as index 1, so the row is found by the entity's
        // current id and its playlistId is rewritten to that same value; this helper never moves a
        // row to a new key.
        if (entity.getPlaylistId() == null) {
          statement.B0(12);
        } else {
          statement.u(12, entity.getPlaylistId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new d0_2(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name targets the
        // Playlist table; with no WHERE clause it removes every row, while PlaylistDownloadState
        // is left untouched.
        final String _query = "delete from playlist";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadState = new d0_2(__db) {
      @Override
      public String createQuery() {
        // The state fills placeholder 1 and the playlist id placeholder 2, which is the order
        // updateDownloadState binds them in.
        final String _query = "update playlistdownloadstate set state = ? where playlistId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadState = new d0_2(__db) {
      @Override
      public String createQuery() {
        // Removes every download-state row for one playlist id, however many there are.
        final String _query = "delete from playlistdownloadstate where playlistId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns, through the continuation, the Long produced by insertAndReturnId for the inserted or
   * replaced row.
   */
  @Override
  public Object insertPlaylist(final Playlist playlist, final d_2<? super Long> $completion) {
    return m1_2.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is marked successful only after the insert returns; if it throws,
        // setTransactionSuccessful is skipped and endTransaction still runs in finally.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePlaylist(final Playlist playlist, final d_2<? super j_2> $completion) {
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlaylist.handle(playlist);
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertDownloadState(final PlaylistDownloadState playlistDownloadState,
      final d_2<? super j_2> $completion) {
    // Stores one download state through the INSERT OR REPLACE helper; unlike insertPlaylist it
    // completes with j_2.a instead of a row id.
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaylistDownloadState.insert(playlistDownloadState);
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePlaylist(final Playlist playlist, final d_2<? super j_2> $completion) {
    // Goes through the update helper, so the stored row is chosen by the entity's playlistId; if
    // the update throws, the transaction is never marked successful.
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlaylist.handle(playlist);
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTable(final d_2<? super j_2> $completion) {
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally only
        // after endTransaction, so a failing x() call still hands the statement back.
        final g_2 _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.x();
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDownloadState(final String playlistId, final int state,
      final d_2<? super j_2> $completion) {
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final g_2 _stmt = __preparedStmtOfUpdateDownloadState.acquire();
        // Indices follow the SQL: the state fills placeholder 1 and the id placeholder 2; swapping
        // them would write the id into state and match on the number.
        int _argIndex = 1;
        _stmt.X(_argIndex, state);
        _argIndex = 2;
        // A null id takes the B0 branch; any other id is bound through u at the same index.
        if (playlistId == null) {
          _stmt.B0(_argIndex);
        } else {
          _stmt.u(_argIndex, playlistId);
        }
        __db.beginTransaction();
        try {
          _stmt.x();
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDownloadState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDownloadState(final String playlistId,
      final d_2<? super j_2> $completion) {
    return m1_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        // Binding happens before beginTransaction, so only x() runs inside the transaction and the
        // finally block covers both ending it and releasing the statement.
        final g_2 _stmt = __preparedStmtOfDeleteDownloadState.acquire();
        int _argIndex = 1;
        if (playlistId == null) {
          _stmt.B0(_argIndex);
        } else {
          _stmt.u(_argIndex, playlistId);
        }
        __db.beginTransaction();
        try {
          _stmt.x();
          __db.setTransactionSuccessful();
          return j_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDownloadState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlaylists(final d_2<? super List<Playlist>> $completion) {
    // The query has no placeholders, which is why 0 is passed alongside the SQL; the keyed queries
    // below pass 1 for their single ?.
    final String _sql = "select * from Playlist";
    final b0_2 _statement = b0_2.p(_sql, 0);
    // A fresh CancellationSignal is created for each call and handed to m1_2.b together with the
    // Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m1_2.b(__db, false,_cancellationSignal, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so each row read reuses
          // the same indices however many rows there are.
          final int _cursorIndexOfPlaylistId = b_2.a(_cursor, "playlistId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfThumbnail = b_2.a(_cursor, "thumbnail");
          final int _cursorIndexOfIsFollowing = b_2.a(_cursor, "isFollowing");
          final int _cursorIndexOfIsPrivate = b_2.a(_cursor, "isPrivate");
          final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfCanEdit = b_2.a(_cursor, "canEdit");
          final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
          final int _cursorIndexOfShouldUpdate = b_2.a(_cursor, "shouldUpdate");
          // The list is sized from the cursor's row count; with an empty table the loop never runs
          // and an empty list is returned, never null.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Playlist _item;
            final String _tmpPlaylistId;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null rather than passing through getString.
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final boolean _tmpIsFollowing;
            final int _tmp;
            // The int stored for a flag becomes true for any nonzero value, so a stored 1 reads as
            // true and a stored 0 as false, matching what the bind routines write.
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpCanEdit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit);
            _tmpCanEdit = _tmp_2 != 0;
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            final boolean _tmpShouldUpdate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShouldUpdate);
            _tmpShouldUpdate = _tmp_3 != 0;
            // The constructor takes its arguments by position in the same order as the table
            // columns, so a change to Playlist's constructor order must be reflected here and in
            // the two other readers.
            _item = new Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and K() is called on the statement even when row mapping throws.
          _cursor.close();
          _statement.K();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOwnedPlaylists(final d_2<? super List<Playlist>> $completion) {
    // Keeps only rows whose canEdit was written as 1, which is what the bind routines store for
    // true.
    final String _sql = "select * from Playlist where canEdit = 1";
    final b0_2 _statement = b0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m1_2.b(__db, false,_cancellationSignal, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = b_2.a(_cursor, "playlistId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfThumbnail = b_2.a(_cursor, "thumbnail");
          final int _cursorIndexOfIsFollowing = b_2.a(_cursor, "isFollowing");
          final int _cursorIndexOfIsPrivate = b_2.a(_cursor, "isPrivate");
          final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfCanEdit = b_2.a(_cursor, "canEdit");
          final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
          final int _cursorIndexOfShouldUpdate = b_2.a(_cursor, "shouldUpdate");
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Playlist _item;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpCanEdit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit);
            _tmpCanEdit = _tmp_2 != 0;
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            final boolean _tmpShouldUpdate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShouldUpdate);
            _tmpShouldUpdate = _tmp_3 != 0;
            _item = new Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.K();
        }
      }
    }, $completion);
  }

  @Override
  public Object countPlaylistWithName(final String name,
      final d_2<? super Integer> $completion) {
    // Counts rows whose title equals the given name; count(*) yields one row even when nothing
    // matches, so a match-free name gives 0.
    final String _sql = "select count(*) from Playlist where title = ?";
    final b0_2 _statement = b0_2.p(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.B0(_argIndex);
    } else {
      _statement.u(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m1_2.b(__db, false,_cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the first row; the null branches here cover a
          // missing row or a NULL value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Reached only when the cursor has no first row, in which case the caller receives
            // null instead of a number.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.K();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlaylist(final String id, final d_2<? super Playlist> $completion) {
    final String _sql = "select * from Playlist where playlistId = ?";
    final b0_2 _statement = b0_2.p(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.B0(_argIndex);
    } else {
      _statement.u(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m1_2.b(__db, false,_cancellationSignal, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = b_2.a(_cursor, "playlistId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfThumbnail = b_2.a(_cursor, "thumbnail");
          final int _cursorIndexOfIsFollowing = b_2.a(_cursor, "isFollowing");
          final int _cursorIndexOfIsPrivate = b_2.a(_cursor, "isPrivate");
          final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfCanEdit = b_2.a(_cursor, "canEdit");
          final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
          final int _cursorIndexOfShouldUpdate = b_2.a(_cursor, "shouldUpdate");
          final Playlist _result;
          // Only the first matching row is read; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpCanEdit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit);
            _tmpCanEdit = _tmp_2 != 0;
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            final boolean _tmpShouldUpdate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShouldUpdate);
            _tmpShouldUpdate = _tmp_3 != 0;
            _result = new Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate);
          } else {
            // No row has this id, so the caller receives null and must handle a missing playlist.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.K();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDownloadState(final String playlistId,
      final d_2<? super Integer> $completion) {
    // Reads only the state column, so the result is column 0 of the first matching row.
    final String _sql = "select state from playlistdownloadstate where playlistId = ?";
    final b0_2 _statement = b0_2.p(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.B0(_argIndex);
    } else {
      _statement.u(_argIndex, playlistId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m1_2.b(__db, false,_cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Null is returned both when no row exists for the id and, by the branch above, when
            // the stored state is NULL, so callers cannot tell these two cases apart.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.K();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column handled here is read and written directly as a
   * string or an int, with no conversion class involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
