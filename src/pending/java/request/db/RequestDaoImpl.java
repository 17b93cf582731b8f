/*
 * Stores and loads download requests in the requests table of a DownloadDatabase. Each write
 * (insert, update, delete and their list forms) opens a transaction on the shared database and
 * hands the row to a statement adapter or to its handleMultiple. It marks the transaction
 * successful only when nothing threw, and ends it in a finally block. Each read builds a SELECT,
 * runs it through database.query and resolves the twenty column indices by name once. It then
 * copies each row into a new DownloadRequest, turning integer codes into model values through the
 * Companion.fromValue lookups and the header and extras text through MapConverter. Each method
 * calls database.assertNotSuspendingTransaction before it touches the database, and no method
 * keeps a cursor open after it returns.
 */
package request.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.r0_2;

import com.tonyodev.fetch2.database.DownloadDatabase;

import dbutil.CursorColumns;
import dbutil.Placeholders;

import model.DownloadError;
import model.EnqueueAction;
import model.NetworkType;
import model.Priority2;
import model.Status;

import sqlite.SqlStatement;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RequestDao directly over one database and caches no rows. Each call reads or writes
 * the table itself, and each read builds new objects, so two reads of the same row give two
 * separate DownloadRequest instances.
 */
public final class RequestDaoImpl implements RequestDao {
    /**
     * Shared by all twelve methods. The writes use it to begin, mark and end transactions, and the
     * reads use it to run queries. Its type is RoomDatabase, so only the base-class API is called
     * on it here.
     */
    public final RoomDatabase database;

    /**
     * Supplies the statement used by insert and takes it back afterwards. Each acquire must be
     * matched by a release, which insert does in a finally block, so a failed bind or execute
     * still returns the statement.
     */
    public final InsertAdapter insertAdapter;

    /**
     * Used in two ways: update drives acquire, bind and release for a single row, and updateAll
     * hands it the whole list through handleMultiple. Both paths run inside a transaction that the
     * calling method has already opened.
     */
    public final UpdateAdapter updateAdapter;

    /**
     * Works like the update adapter, but for removals. delete drives acquire, bind and release for
     * one row, and deleteAll passes the list to handleMultiple.
     */
    public final DeleteAdapter deleteAdapter;

    /**
     * The same DownloadDatabase goes into the field and into all three adapters, so their
     * statements and the transactions opened here act on one database. The assignment to a
     * RoomDatabase field compiles only because DownloadDatabase is a RoomDatabase subtype.
     */
    public RequestDaoImpl(DownloadDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
        this.deleteAdapter = new DeleteAdapter(database);
        new ClearAdapter(database);
    }

    @Override
    public final long insert(final DownloadRequest downloadRequest) {
        long _result = 0;
        // Checked before beginTransaction, so the guard fails before any transaction state exists.
        // The same check comes first in every write method of this class.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The statement is acquired inside the transaction and released before
            // setTransactionSuccessful. It is therefore back with the adapter before the
            // transaction is marked and ended.
            final SqlStatement _stmt = this.insertAdapter.acquire();
            try {
                // bind copies the request's fields into the statement. The adapter decides which
                // columns are written; this method only fixes the order of acquire, bind, execute
                // and release.
                this.insertAdapter.bind(_stmt, downloadRequest);
                _result = _stmt.executeInsert();
            } finally {
                this.insertAdapter.release(_stmt);
            }
            // Reached only when bind and executeInsert both completed; any exception thrown
            // earlier leaves the transaction unmarked.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList get() {
        final String sql = "SELECT * FROM requests";
        // The first argument to w is 0 here, matching the zero ? placeholders in sql. The
        // single-value queries below pass 1 for their one ?, and getByIds passes the number of
        // ids.
        final r0_2 _statement = r0_2.w( 0, sql);
        // Reads open no transaction of their own, but the same guard still runs before the query
        // is issued.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            // Column positions are looked up by name once, before the loop, not once per row. The
            // mapping below therefore does not depend on the order of columns in the table. These
            // twenty names are repeated in all seven read methods, so a renamed column has to be
            // changed in each copy.
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            // getCount sizes the list up front; a result of 250 rows creates the list with
            // capacity 250, so it does not grow during the loop.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            // moveToNext starts from the position before the first row. The body therefore runs
            // once per row, and not at all for an empty result.
            while (_cursor.moveToNext()) {
                final DownloadRequest _item;
                // A new DownloadRequest is made for each row and filled field by field through the
                // setters below; nothing from an earlier row is reused.
                _item = new DownloadRequest();
                final int _tmpId;
                // This is the same _id value that get(int) and getByIds filter on.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _item.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                // Priority is stored as an integer code and turned into the model value by
                // Priority2.Companion.fromValue. Any code stored in the table is handed to that
                // lookup as it is.
                _item.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfHeaders);
                // All headers are kept in one text column and expanded into a map by
                // MapConverter.headersFromString. The extras column further down uses a different
                // converter, fromString.
                _item.setHeaders(MapConverter.headersFromString(_tmp));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                // Written and total byte counts are read with getLong, so a size such as
                // 6442450944, which is larger than an int can hold, keeps all its digits.
                _item.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Status, error, network type and enqueue action follow the same pattern as
                // priority: getInt reads the column, and that type's Companion.fromValue maps the
                // code.
                _item.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _item.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _item.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpTag;
                // Tag is the only column read behind an isNull check. A NULL tag is set as null,
                // and any stored text is passed on as it is.
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _item.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                // The identifier is read with getLong, like created, so values beyond the int
                // range are kept whole.
                _item.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                // SQLite has no boolean type, so the flag is stored as an integer. 0 becomes
                // false, and any other value, such as 1 or 2, becomes true.
                _tmpDownloadOnEnqueue = _tmp_5 != 0;
                _item.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExtras);
                // The extras text is turned into the extras object by MapConverter.fromString, not
                // by the header converter used above.
                _item.setExtras(MapConverter.fromString(_tmp_6));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                // Both retry counters are copied as plain ints with no range checks, so whatever
                // numbers the row holds come back unchanged.
                _item.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _item.setAutoRetryAttempts(_tmpAutoRetryAttempts);
                // The item is added only after all twenty fields are set. If a converter throws
                // partway through, no half-filled object reaches the list, and the exception
                // leaves the method after the finally block runs.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on a normal return and on an exception alike. The cursor is closed first, and
            // then B is called on the statement built at the top of the method.
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final ArrayList getByIds(final List ids) {
        // The SQL text is built on each call because the number of slots depends on the list size.
        // The IN list is left open here; Placeholders.append adds slots for _inputSize values, and
        // the next append closes the parenthesis.
        final StringBuilder builder = StringBuilders.startingWith("SELECT * FROM requests WHERE _id IN (");
        final int _inputSize = ids.size();
        Placeholders.append(_inputSize, builder);
        builder.append(")");
        final String sql = builder.toString();
        // The argument count equals the list size, so the loop below binds positions 1 through n,
        // one for each id.
        final int _argCount = _inputSize;
        final r0_2 _statement = r0_2.w( _argCount, sql);
        {
            // Bind positions count from 1. With ids [7, 9, 12], the loop binds 7 at position 1, 9
            // at position 2 and 12 at position 3.
            int _argIndex = 1;
            // The raw List is cast to List<Integer>, so a non-Integer element throws
            // ClassCastException when it is assigned to _item. A null element throws
            // NullPointerException when it is unboxed on the next line.
            for (Integer _item : (List<Integer>) ids) {
                final int _tmp = _item;
                _statement.f(_argIndex, _tmp);
                _argIndex ++;
            }
        }
        // As in get(), the guard runs after every argument is bound and just before the query.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            // Sized to the number of matching rows; when no id matches, the loop below adds
            // nothing and an empty list is returned.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadRequest _item_1;
                _item_1 = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // Each id read back here is one of the values in ids; whether a row matches does
                // not depend on where its id sits in the list.
                _item_1.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item_1.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item_1.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item_1.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _item_1.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item_1.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
                _item_1.setHeaders(MapConverter.headersFromString(_tmp_1));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _item_1.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item_1.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item_1.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _item_1.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _item_1.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item_1.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item_1.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _item_1.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _item_1.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                // The stored integer is turned into the boolean the same way as in get(): zero
                // gives false, anything else gives true.
                _tmpDownloadOnEnqueue = _tmp_5 != 0;
                _item_1.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExtras);
                _item_1.setExtras(MapConverter.fromString(_tmp_6));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _item_1.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _item_1.setAutoRetryAttempts(_tmpAutoRetryAttempts);
                // Added only once fully populated, as in the other list queries.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Also runs when binding succeeded but mapping a row threw, so the cursor is not left
            // open on that path.
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final DownloadRequest get(final int id) {
        final String sql = "SELECT * FROM requests WHERE _id = ?";
        final r0_2 _statement = r0_2.w( 1, sql);
        int _argIndex = 1;
        // id is bound at position 1, the only ? in sql.
        _statement.f(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            final DownloadRequest _result;
            // moveToFirst returns false for an empty result, which leads to the null branch below.
            // If several rows matched, only the first would be read.
            if (_cursor.moveToFirst()) {
                _result = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id read back equals the argument, since the query matched on it.
                _result.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _result.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _result.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _result.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfHeaders);
                _result.setHeaders(MapConverter.headersFromString(_tmp));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _result.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _result.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _result.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _result.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _result.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _result.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _result.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _result.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                _tmpDownloadOnEnqueue = _tmp_5 != 0;
                _result.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExtras);
                _result.setExtras(MapConverter.fromString(_tmp_6));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _result.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _result.setAutoRetryAttempts(_tmpAutoRetryAttempts);
            } else {
                // A missing id gives null rather than an exception, and the cursor is still closed
                // by the finally block.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final ArrayList getByGroup(final int groupId) {
        final String sql = "SELECT * FROM requests WHERE _group = ?";
        final r0_2 _statement = r0_2.w( 1, sql);
        int _argIndex = 1;
        // groupId is bound at position 1, the single placeholder in the WHERE clause.
        _statement.f(_argIndex, groupId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadRequest _item;
                _item = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                // Every returned item has a group equal to groupId, because the WHERE clause
                // selected only those rows.
                _item.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfHeaders);
                _item.setHeaders(MapConverter.headersFromString(_tmp));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _item.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _item.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _item.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _item.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _item.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                _tmpDownloadOnEnqueue = _tmp_5 != 0;
                _item.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(MapConverter.fromString(_tmp_6));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _item.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _item.setAutoRetryAttempts(_tmpAutoRetryAttempts);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final DownloadRequest getByFile(final String file) {
        final String sql = "SELECT * FROM requests WHERE _file = ?";
        final r0_2 _statement = r0_2.w( 1, sql);
        int _argIndex = 1;
        // The file string is bound with I, while the integer arguments in the other queries here
        // are bound with f.
        _statement.I(_argIndex, file);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            final DownloadRequest _result;
            if (_cursor.moveToFirst()) {
                _result = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _result.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                // The file read back equals the argument, since the WHERE clause matched on it
                // with =.
                _result.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _result.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfHeaders);
                _result.setHeaders(MapConverter.headersFromString(_tmp));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _result.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _result.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _result.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _result.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _result.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _result.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _result.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _result.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                _tmpDownloadOnEnqueue = _tmp_5 != 0;
                _result.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExtras);
                _result.setExtras(MapConverter.fromString(_tmp_6));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _result.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _result.setAutoRetryAttempts(_tmpAutoRetryAttempts);
            } else {
                // No row with that file gives null; the finally block below still closes the
                // cursor and calls B.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final void update(final DownloadRequest downloadRequest) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final SqlStatement _stmt = this.updateAdapter.acquire();
            try {
                // bind fills the statement from the request. Which columns are written, and which
                // field selects the row, is decided by the adapter.
                this.updateAdapter.bind(_stmt, downloadRequest);
                _stmt.executeUpdateDelete();
            } finally {
                this.updateAdapter.release(_stmt);
            }
            // Marked successful only after the statement has been released and no exception
            // occurred; otherwise ending the transaction keeps nothing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateAll(final List<? extends DownloadRequest> downloadRequest) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The elements are passed to the adapter as given; this method itself does not check
            // the list for duplicates or null elements.
            this.updateAdapter.handleMultiple(downloadRequest);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(final DownloadRequest downloadRequest) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final SqlStatement _stmt = this.deleteAdapter.acquire();
            try {
                this.deleteAdapter.bind(_stmt, downloadRequest);
                _stmt.executeUpdateDelete();
            } finally {
                this.deleteAdapter.release(_stmt);
            }
            // Reached only after the statement is back with the adapter and the delete did not
            // throw.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll(final List<? extends DownloadRequest> downloadRequest) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(downloadRequest);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getPendingAscending() {
        final String sql = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created ASC";
        final r0_2 _statement = r0_2.w( 1, sql);
        int _argIndex = 1;
        // The status is the constant 1, bound at position 1 rather than taken from a parameter.
        // This method and getPendingDescending both bind that same constant.
        _statement.f(_argIndex, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            // Sized to the filtered row count; when no row has status 1, the list stays empty.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadRequest _item;
                _item = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _item.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
                _item.setHeaders(MapConverter.headersFromString(_tmp_1));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _item.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Every row passed the _status filter, so Status.Companion.fromValue receives 1
                // for each item built here.
                _item.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _item.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _item.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _item.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _item.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                _tmpDownloadOnEnqueue = _tmp_6 != 0;
                _item.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfExtras);
                // Extras are converted with MapConverter.fromString, as in the other read methods.
                _item.setExtras(MapConverter.fromString(_tmp_7));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _item.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _item.setAutoRetryAttempts(_tmpAutoRetryAttempts);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then calls B on the statement, on both the return and the
            // exception paths.
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public final ArrayList getPendingDescending() {
        final String sql = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created DESC";
        final r0_2 _statement = r0_2.w( 1, sql);
        int _argIndex = 1;
        // The same constant status 1 as in getPendingAscending, bound at the single placeholder.
        _statement.f(_argIndex, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,  null);
        try {
            final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "_id");
            final int _cursorIndexOfNamespace = CursorColumns.indexOf(_cursor, "_namespace");
            final int _cursorIndexOfUrl = CursorColumns.indexOf(_cursor, "_url");
            final int _cursorIndexOfFile = CursorColumns.indexOf(_cursor, "_file");
            final int _cursorIndexOfGroup = CursorColumns.indexOf(_cursor, "_group");
            final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "_priority");
            final int _cursorIndexOfHeaders = CursorColumns.indexOf(_cursor, "_headers");
            final int _cursorIndexOfWrittenBytes = CursorColumns.indexOf(_cursor, "_written_bytes");
            final int _cursorIndexOfTotalBytes = CursorColumns.indexOf(_cursor, "_total_bytes");
            final int _cursorIndexOfStatus = CursorColumns.indexOf(_cursor, "_status");
            final int _cursorIndexOfError = CursorColumns.indexOf(_cursor, "_error");
            final int _cursorIndexOfNetworkType = CursorColumns.indexOf(_cursor, "_network_type");
            final int _cursorIndexOfCreated = CursorColumns.indexOf(_cursor, "_created");
            final int _cursorIndexOfTag = CursorColumns.indexOf(_cursor, "_tag");
            final int _cursorIndexOfEnqueueAction = CursorColumns.indexOf(_cursor, "_enqueue_action");
            final int _cursorIndexOfIdentifier = CursorColumns.indexOf(_cursor, "_identifier");
            final int _cursorIndexOfDownloadOnEnqueue = CursorColumns.indexOf(_cursor, "_download_on_enqueue");
            final int _cursorIndexOfExtras = CursorColumns.indexOf(_cursor, "_extras");
            final int _cursorIndexOfAutoRetryMaxAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_max_attempts");
            final int _cursorIndexOfAutoRetryAttempts = CursorColumns.indexOf(_cursor, "_auto_retry_attempts");
            // Capacity comes from the filtered row count, so a result with no status-1 rows gives
            // an empty list.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadRequest _item;
                _item = new DownloadRequest();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item.setNamespace(_tmpNamespace);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(_tmpFile);
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _item.setGroup(_tmpGroup);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(Priority2.Companion.fromValue(_tmpPriority));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
                _item.setHeaders(MapConverter.headersFromString(_tmp_1));
                final long _tmpWrittenBytes;
                _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes);
                _item.setWrittenBytes(_tmpWrittenBytes);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(Status.Companion.fromValue(_tmpStatus));
                final int _tmpError;
                _tmpError = _cursor.getInt(_cursorIndexOfError);
                _item.setError(DownloadError.Companion.fromValue(_tmpError));
                final int _tmpNetworkType;
                _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                _item.setNetworkType(NetworkType.Companion.fromValue(_tmpNetworkType));
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final int _tmpEnqueueAction;
                _tmpEnqueueAction = _cursor.getInt(_cursorIndexOfEnqueueAction);
                _item.setEnqueueAction(EnqueueAction.Companion.fromValue(_tmpEnqueueAction));
                final long _tmpIdentifier;
                _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier);
                _item.setIdentifier(_tmpIdentifier);
                final boolean _tmpDownloadOnEnqueue;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
                // Zero in the stored column becomes false; any other integer becomes true.
                _tmpDownloadOnEnqueue = _tmp_6 != 0;
                _item.setDownloadOnEnqueue(_tmpDownloadOnEnqueue);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(MapConverter.fromString(_tmp_7));
                final int _tmpAutoRetryMaxAttempts;
                _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts);
                _item.setAutoRetryMaxAttempts(_tmpAutoRetryMaxAttempts);
                final int _tmpAutoRetryAttempts;
                _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts);
                _item.setAutoRetryAttempts(_tmpAutoRetryAttempts);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and B is called even if a converter threw while a row was being
            // mapped.
            _cursor.close();
            _statement.B();
        }
    }
}
