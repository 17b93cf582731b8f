package com.valnodex.data.local.dao;

import a0.a_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.valnodex.data.local.models.ToDownload;

import ee.k_2;

import ie.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o3.h_2;
import o3.i_2;
import o3.n_2;
import o3.s_2;
import o3.u_2;

import q3.b_2;

import s3.f;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToDownloadDao_Impl implements ToDownloadDao {
  // Database handle shared by every method; all transactions, prepared statements and queries go
  // through it.
  private final n_2 __db;

  private final i_2<ToDownload> __insertionAdapterOfToDownload;

  // Matches rows only by the itemId of the object passed in; its other fields play no part in the
  // delete.
  private final h_2<ToDownload> __deletionAdapterOfToDownload;

  // Rewrites all twelve columns of the row whose itemId equals the object's itemId.
  private final h_2<ToDownload> __updateAdapterOfToDownload;

  // Holders for fixed SQL: each call acquires a statement from one of them and releases it in
  // finally.
  private final u_2 __preparedStmtOfDeleteDownloadWithId;

  private final u_2 __preparedStmtOfClearInActiveDownloads;

  private final u_2 __preparedStmtOfClearTable;

  public ToDownloadDao_Impl(n_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfToDownload = new i_2<ToDownload>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is removed and the new row
        // written in its place, so inserting a download that already exists overwrites it rather
        // than failing.
        return "INSERT OR REPLACE INTO `ToDownload` (`itemId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f stmt, ToDownload value) {
        // Placeholders are numbered from 1 in the column order of the INSERT above, so index N
        // must stay paired with the Nth listed column; reordering either side silently writes
        // values into the wrong columns. A null field takes the x0 branch and a non-null one goes
        // to u or P.
        if (value.getItemId() == null) {
          stmt.x0(1);
        } else {
          stmt.u(1, value.getItemId());
        }
        if (value.getTitle() == null) {
          stmt.x0(2);
        } else {
          stmt.u(2, value.getTitle());
        }
        if (value.getPhoto() == null) {
          stmt.x0(3);
        } else {
          stmt.u(3, value.getPhoto());
        }
        if (value.getUrl() == null) {
          stmt.x0(4);
        } else {
          stmt.u(4, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.x0(5);
        } else {
          stmt.u(5, value.getPath());
        }
        // requestId, totalSize and lastByte are bound with no null check, and the readers below
        // read them back with no isNull check either.
        stmt.P(6, value.getRequestId());
        if (value.getGroupId() == null) {
          stmt.x0(7);
        } else {
          // groupId is the only numeric column with a null branch, and every reader keeps that
          // null as a null Integer.
          stmt.P(7, value.getGroupId());
        }
        stmt.P(8, value.getTotalSize());
        stmt.P(9, value.getLastByte());
        if (value.getLastPercentage() == null) {
          stmt.x0(10);
        } else {
          stmt.u(10, value.getLastPercentage());
        }
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, and
        // clearInActiveDownloads and the isActive = 1 queries depend on exactly these two values.
        final int _tmp = value.isFailed() ? 1 : 0;
        stmt.P(11, _tmp);
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.P(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfToDownload = new h_2<ToDownload>(__db) {
      @Override
      public String createQuery() {
        // A null itemId binds NULL, and in SQL `itemId = NULL` is never true, so deleting an
        // object whose itemId is null removes no row.
        return "DELETE FROM `ToDownload` WHERE `itemId` = ?";
      }

      @Override
      public void bind(f stmt, ToDownload value) {
        if (value.getItemId() == null) {
          stmt.x0(1);
        } else {
          stmt.u(1, value.getItemId());
        }
      }
    };
    this.__updateAdapterOfToDownload = new h_2<ToDownload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement if it breaks a constraint. itemId appears both in SET and
        // in WHERE with the same value, so the key itself never changes here; if no row has that
        // itemId, nothing is written.
        return "UPDATE OR ABORT `ToDownload` SET `itemId` = ?,`title` = ?,`photo` = ?,`url` = ?,`path` = ?,`requestId` = ?,`groupId` = ?,`totalSize` = ?,`lastByte` = ?,`lastPercentage` = ?,`isFailed` = ?,`isActive` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(f stmt, ToDownload value) {
        if (value.getItemId() == null) {
          stmt.x0(1);
        } else {
          stmt.u(1, value.getItemId());
        }
        if (value.getTitle() == null) {
          stmt.x0(2);
        } else {
          stmt.u(2, value.getTitle());
        }
        if (value.getPhoto() == null) {
          stmt.x0(3);
        } else {
          stmt.u(3, value.getPhoto());
        }
        if (value.getUrl() == null) {
          stmt.x0(4);
        } else {
          stmt.u(4, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.x0(5);
        } else {
          stmt.u(5, value.getPath());
        }
        stmt.P(6, value.getRequestId());
        if (value.getGroupId() == null) {
          stmt.x0(7);
        } else {
          stmt.P(7, value.getGroupId());
        }
        stmt.P(8, value.getTotalSize());
        stmt.P(9, value.getLastByte());
        if (value.getLastPercentage() == null) {
          stmt.x0(10);
        } else {
          stmt.u(10, value.getLastPercentage());
        }
        final int _tmp = value.isFailed() ? 1 : 0;
        stmt.P(11, _tmp);
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.P(12, _tmp_1);
        // The thirteenth placeholder is the WHERE key. It takes the same itemId as position 1, so
        // the row that is found is also the row rewritten under the same key.
        if (value.getItemId() == null) {
          stmt.x0(13);
        } else {
          stmt.u(13, value.getItemId());
        }
      }
    };
    this.__preparedStmtOfDeleteDownloadWithId = new u_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ToDownload where itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearInActiveDownloads = new u_2(__db) {
      @Override
      public String createQuery() {
        // Removes each row stored with isActive false (0); rows with isActive 1 stay.
        final String _query = "delete from ToDownload where isActive = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new u_2(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table, active or not.
        final String _query = "delete from ToDownload";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewDownload(final ToDownload download,
      d_2<? super k_2> continuation) {
    // setTransactionSuccessful comes after the insert, so an exception in insert skips the success
    // mark. endTransaction in finally still runs in both cases.
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToDownload.insert(download);
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNewDownloads(final List<ToDownload> downloadList,
      d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes into one transaction, not one per item, and it is marked
          // successful only after every element was inserted. Each element overwrites any row it
          // conflicts with, as the INSERT OR REPLACE above shows.
          __insertionAdapterOfToDownload.insert(downloadList);
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownload(final ToDownload download,
      d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the itemId-keyed DELETE for this object inside the transaction.
          __deletionAdapterOfToDownload.handle(download);
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDownload(final ToDownload download,
      d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this object; if no stored row has the object's itemId, no
          // row changes.
          __updateAdapterOfToDownload.handle(download);
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownloadWithId(final String id, d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        // The statement is acquired and bound before the transaction begins. It is released in
        // finally after endTransaction, so the holder gets it back even when execution throws.
        final f _stmt = __preparedStmtOfDeleteDownloadWithId.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which `itemId = ?` never matches, so the call deletes nothing.
        if (id == null) {
          _stmt.x0(_argIndex);
        } else {
          _stmt.u(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.y();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDownloadWithId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearInActiveDownloads(d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        // Has no arguments to bind; it acquires, executes inside a transaction, then ends the
        // transaction and releases in that order.
        final f _stmt = __preparedStmtOfClearInActiveDownloads.acquire();
        __db.beginTransaction();
        try {
          _stmt.y();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearInActiveDownloads.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(d_2<? super k_2> continuation) {
    return a_2.f(__db, new Callable<k_2>() {
      @Override
      public k_2 call() throws Exception {
        // Works the same way as clearInActiveDownloads, but empties the whole table.
        final f _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.y();
          __db.setTransactionSuccessful();
          return k_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDownload(final String id, d_2<? super ToDownload> continuation) {
    // The statement is built and bound on the calling thread, before the Callable runs. A fresh
    // CancellationSignal goes to a_2.e with it.
    final String _sql = "select * from ToDownload where itemId = ?";
    final s_2 _statement = s_2.g(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.x0(_argIndex);
    } else {
      _statement.u(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<ToDownload>() {
      @Override
      public ToDownload call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Because of `select *`, column positions follow the table layout, so each index is
          // looked up by name once per query rather than hard-coded.
          final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfRequestId = b_2.a(_cursor, "requestId");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfTotalSize = b_2.a(_cursor, "totalSize");
          final int _cursorIndexOfLastByte = b_2.a(_cursor, "lastByte");
          final int _cursorIndexOfLastPercentage = b_2.a(_cursor, "lastPercentage");
          final int _cursorIndexOfIsFailed = b_2.a(_cursor, "isFailed");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "isActive");
          final ToDownload _result;
          // Only the first row is read; a query with no matching row returns null instead of an
          // object.
          if(_cursor.moveToFirst()) {
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpRequestId;
            // This reads with no isNull check, so the value always comes back as a plain int or
            // long, never null.
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              // A stored NULL groupId stays null, matching the null branch used when binding.
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpLastByte;
            _tmpLastByte = _cursor.getLong(_cursorIndexOfLastByte);
            final String _tmpLastPercentage;
            if (_cursor.isNull(_cursorIndexOfLastPercentage)) {
              _tmpLastPercentage = null;
            } else {
              _tmpLastPercentage = _cursor.getString(_cursorIndexOfLastPercentage);
            }
            final boolean _tmpIsFailed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFailed);
            // Any nonzero stored value becomes true, the mirror of the 1/0 written on insert and
            // update.
            _tmpIsFailed = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            // Arguments follow the same column order as the INSERT: itemId, title, photo, url,
            // path, requestId, groupId, totalSize, lastByte, lastPercentage, isFailed, isActive.
            _result = new ToDownload(_tmpItemId,_tmpTitle,_tmpPhoto,_tmpUrl,_tmpPath,_tmpRequestId,_tmpGroupId,_tmpTotalSize,_tmpLastByte,_tmpLastPercentage,_tmpIsFailed,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeded or threw, so the cursor is always closed and B is
          // always called on the statement.
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDownloadWithRequestId(final int requestId,
      d_2<? super ToDownload> continuation) {
    // Nothing shown makes requestId unique. If several rows share it, only the first row the
    // cursor yields is returned, and with no ORDER BY, which row that is has no set order.
    final String _sql = "select * from ToDownload where requestId = ?";
    final s_2 _statement = s_2.g(_sql, 1);
    int _argIndex = 1;
    // requestId is a primitive int, so there is no null branch here, unlike the string lookups.
    _statement.P(_argIndex, requestId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<ToDownload>() {
      @Override
      public ToDownload call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfRequestId = b_2.a(_cursor, "requestId");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfTotalSize = b_2.a(_cursor, "totalSize");
          final int _cursorIndexOfLastByte = b_2.a(_cursor, "lastByte");
          final int _cursorIndexOfLastPercentage = b_2.a(_cursor, "lastPercentage");
          final int _cursorIndexOfIsFailed = b_2.a(_cursor, "isFailed");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "isActive");
          final ToDownload _result;
          if(_cursor.moveToFirst()) {
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpLastByte;
            _tmpLastByte = _cursor.getLong(_cursorIndexOfLastByte);
            final String _tmpLastPercentage;
            if (_cursor.isNull(_cursorIndexOfLastPercentage)) {
              _tmpLastPercentage = null;
            } else {
              _tmpLastPercentage = _cursor.getString(_cursorIndexOfLastPercentage);
            }
            final boolean _tmpIsFailed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFailed);
            _tmpIsFailed = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _result = new ToDownload(_tmpItemId,_tmpTitle,_tmpPhoto,_tmpUrl,_tmpPath,_tmpRequestId,_tmpGroupId,_tmpTotalSize,_tmpLastByte,_tmpLastPercentage,_tmpIsFailed,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDownloadsWithGroupId(final int groupId,
      d_2<? super List<ToDownload>> continuation) {
    // Rows whose groupId is NULL never match `groupId = ?`, so ungrouped downloads are never part
    // of any group's list.
    final String _sql = "select * from ToDownload where groupId = ?";
    final s_2 _statement = s_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.P(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<List<ToDownload>>() {
      @Override
      public List<ToDownload> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfRequestId = b_2.a(_cursor, "requestId");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfTotalSize = b_2.a(_cursor, "totalSize");
          final int _cursorIndexOfLastByte = b_2.a(_cursor, "lastByte");
          final int _cursorIndexOfLastPercentage = b_2.a(_cursor, "lastPercentage");
          final int _cursorIndexOfIsFailed = b_2.a(_cursor, "isFailed");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "isActive");
          // The list is sized to the cursor's row count. No matching rows gives an empty list,
          // never null.
          final List<ToDownload> _result = new ArrayList<ToDownload>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // with no separate first-row step.
          while(_cursor.moveToNext()) {
            final ToDownload _item;
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpLastByte;
            _tmpLastByte = _cursor.getLong(_cursorIndexOfLastByte);
            final String _tmpLastPercentage;
            if (_cursor.isNull(_cursorIndexOfLastPercentage)) {
              _tmpLastPercentage = null;
            } else {
              _tmpLastPercentage = _cursor.getString(_cursorIndexOfLastPercentage);
            }
            final boolean _tmpIsFailed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFailed);
            _tmpIsFailed = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item = new ToDownload(_tmpItemId,_tmpTitle,_tmpPhoto,_tmpUrl,_tmpPath,_tmpRequestId,_tmpGroupId,_tmpTotalSize,_tmpLastByte,_tmpLastPercentage,_tmpIsFailed,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  @Override
  public Object isDownloadExist(final String id, d_2<? super Boolean> continuation) {
    // `exists(...)` always returns one row holding 1 or 0. For example, a stored id "a1" gives 1
    // and so true, an absent id gives 0 and so false, and a null id gives false because NULL never
    // equals itemId.
    final String _sql = "select exists(select itemId from ToDownload where itemId = ?)";
    final s_2 _statement = s_2.g(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.x0(_argIndex);
    } else {
      _statement.u(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // These null branches only matter if the cursor has no row or the value is NULL. The
            // exists query above yields neither, so in practice the result is true or false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQueueSize(d_2<? super Integer> continuation) {
    // `count(*)` always returns exactly one row, so the result is a number, not null. For example,
    // three rows with isActive 1 and two with isActive 0 give 3.
    final String _sql = "select count(*) from ToDownload where isActive = 1";
    // The second argument is 0 because this SQL has no placeholders to bind.
    final s_2 _statement = s_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDownloadList(d_2<? super List<ToDownload>> continuation) {
    // Returns only rows with isActive 1, in no guaranteed order. Rows set inactive disappear from
    // this list but stay stored until clearInActiveDownloads or clearTable runs.
    final String _sql = "select * from ToDownload where isActive = 1";
    final s_2 _statement = s_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.e(__db, _cancellationSignal, new Callable<List<ToDownload>>() {
      @Override
      public List<ToDownload> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfPhoto = b_2.a(_cursor, "photo");
          final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
          final int _cursorIndexOfPath = b_2.a(_cursor, "path");
          final int _cursorIndexOfRequestId = b_2.a(_cursor, "requestId");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfTotalSize = b_2.a(_cursor, "totalSize");
          final int _cursorIndexOfLastByte = b_2.a(_cursor, "lastByte");
          final int _cursorIndexOfLastPercentage = b_2.a(_cursor, "lastPercentage");
          final int _cursorIndexOfIsFailed = b_2.a(_cursor, "isFailed");
          final int _cursorIndexOfIsActive = b_2.a(_cursor, "isActive");
          final List<ToDownload> _result = new ArrayList<ToDownload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToDownload _item;
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpLastByte;
            _tmpLastByte = _cursor.getLong(_cursorIndexOfLastByte);
            final String _tmpLastPercentage;
            if (_cursor.isNull(_cursorIndexOfLastPercentage)) {
              _tmpLastPercentage = null;
            } else {
              _tmpLastPercentage = _cursor.getString(_cursorIndexOfLastPercentage);
            }
            final boolean _tmpIsFailed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFailed);
            _tmpIsFailed = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item = new ToDownload(_tmpItemId,_tmpTitle,_tmpPhoto,_tmpUrl,_tmpPath,_tmpRequestId,_tmpGroupId,_tmpTotalSize,_tmpLastByte,_tmpLastPercentage,_tmpIsFailed,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.B();
        }
      }
    }, continuation);
  }

  // Returns an empty, immutable list, so there is nothing to register for this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
