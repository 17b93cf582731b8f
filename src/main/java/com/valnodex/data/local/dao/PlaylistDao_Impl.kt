/*
 * Implements PlaylistDao on a RoomDatabase. It binds Playlist, PlaylistDownloadState and TempId
 * values into SQL statements and maps result rows back into Playlist objects or plain values.
 * Every single-statement write runs through performSuspending on a writable connection inside a
 * transaction, and every read uses a read-only connection with no transaction. getPlaylistsFlow
 * re-runs its query whenever the Playlist table changes. TempId serves as a keep-list:
 * insertTempIds fills it, deleteItemsNotInTemp removes Playlist rows whose id is absent from it,
 * and deleteTempIds empties it, so it must be filled before that delete runs.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDownloadState
import androidx.room.coroutines.createFlow
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PlaylistDao_Impl(
  __db: RoomDatabase,
) : PlaylistDao {
  /**
   * Passed to every performSuspending, performInTransactionSuspending and createFlow call, which
   * hand each block the SQLiteConnection its statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertPlaylists and insertPlaylist. Its statement uses OR REPLACE, so a row that
   * conflicts with an incoming Playlist is removed and the new values are written, with no error.
   */
  private val __insertAdapterOfPlaylist: EntityInsertAdapter<Playlist>

  /**
   * Also uses OR REPLACE, so insertDownloadState can be called repeatedly for the same row and the
   * last call wins.
   */
  private val __insertAdapterOfPlaylistDownloadState: EntityInsertAdapter<PlaylistDownloadState>

  /**
   * Uses OR IGNORE, so duplicate ids within a batch, or ids already in TempId, are skipped
   * silently rather than failing the batch.
   */
  private val __insertAdapterOfTempId: EntityInsertAdapter<TempId>

  /**
   * The statement matches on playlistId alone, so only that field of the Playlist passed in
   * matters and its other fields are ignored.
   */
  private val __deleteAdapterOfPlaylist: EntityDeleteOrUpdateAdapter<Playlist>

  /**
   * Rewrites every column of the row that has the entity's playlistId. The update runs only
   * through updatePlaylist.
   */
  private val __updateAdapterOfPlaylist: EntityDeleteOrUpdateAdapter<Playlist>
  /**
   * All five adapters are built once here and reused by every call. Each adapter pairs its SQL
   * text with a bind function whose placeholder numbers must follow that text's column order.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPlaylist = object : EntityInsertAdapter<Playlist>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `Playlist` (`playlistId`,`title`,`subtitle`,`photo`,`thumbnail`,`isFollowing`,`isPrivate`,`updatedAt`,`canEdit`,`shareLink`,`shouldUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: Playlist) {
        // Placeholders 1 to 11 follow the column list in createQuery exactly, so adding or
        // reordering a column means changing both places together.
        statement.bindText(1, entity.playlistId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.photo)
        statement.bindText(5, entity.thumbnail)
        // Booleans are stored as 1 or 0. The readers below turn any nonzero stored value back into
        // true.
        val _tmp: Int = if (entity.isFollowing) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPrivate) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindText(8, entity.updatedAt)
        val _tmp_2: Int = if (entity.canEdit) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        statement.bindText(10, entity.shareLink)
        val _tmp_3: Int = if (entity.shouldUpdate) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
      }
    }
    this.__insertAdapterOfPlaylistDownloadState = object : EntityInsertAdapter<PlaylistDownloadState>() {
      // The three placeholders map to id, playlistId and state in that order, and state is written
      // as an integer column.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `PlaylistDownloadState` (`id`,`playlistId`,`state`) VALUES (?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: PlaylistDownloadState) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playlistId)
        statement.bindLong(3, entity.state.toLong())
      }
    }
    this.__insertAdapterOfTempId = object : EntityInsertAdapter<TempId>() {
      // Only the id column is written, so TempId rows carry no other data.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

      public override fun bind(statement: SQLiteStatement, entity: TempId) {
        statement.bindText(1, entity.id)
      }
    }
    this.__deleteAdapterOfPlaylist = object : EntityDeleteOrUpdateAdapter<Playlist>() {
      // Called through handle in deletePlaylist. If no row has this playlistId, nothing is deleted
      // and no error is raised.
      public override fun createQuery(): String = "DELETE FROM `Playlist` WHERE `playlistId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: Playlist) {
        statement.bindText(1, entity.playlistId)
      }
    }
    this.__updateAdapterOfPlaylist = object : EntityDeleteOrUpdateAdapter<Playlist>() {
      // OR ABORT stops this one statement on a constraint violation. If no row matches the WHERE
      // key, zero rows change and the call still completes.
      public override fun createQuery(): String = "UPDATE OR ABORT `Playlist` SET `playlistId` = ?,`title` = ?,`subtitle` = ?,`photo` = ?,`thumbnail` = ?,`isFollowing` = ?,`isPrivate` = ?,`updatedAt` = ?,`canEdit` = ?,`shareLink` = ?,`shouldUpdate` = ? WHERE `playlistId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: Playlist) {
        statement.bindText(1, entity.playlistId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.photo)
        statement.bindText(5, entity.thumbnail)
        val _tmp: Int = if (entity.isFollowing) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPrivate) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindText(8, entity.updatedAt)
        val _tmp_2: Int = if (entity.canEdit) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        statement.bindText(10, entity.shareLink)
        val _tmp_3: Int = if (entity.shouldUpdate) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        // Placeholder 12 is the WHERE key. It receives the same value as placeholder 1, so a
        // playlist's id can never be changed through updatePlaylist.
        statement.bindText(12, entity.playlistId)
      }
    }
  }

  /**
   * The whole list goes through one adapter call inside one transaction, so an exception on any
   * element rolls back every row of this batch.
   */
  public override suspend fun insertPlaylists(playlists: List<Playlist>): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __insertAdapterOfPlaylist.insert(_connection, playlists)
    }
  })

  public override suspend fun insertPlaylist(playlist: Playlist): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __insertAdapterOfPlaylist.insert(_connection, playlist)
    }
  })

  /**
   * Replaces any conflicting row. Use this, not updateDownloadState, when no row exists yet for
   * the playlist.
   */
  public override suspend fun insertDownloadState(state: PlaylistDownloadState): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __insertAdapterOfPlaylistDownloadState.insert(_connection, state)
    }
  })

  /**
   * The count of changed rows that handle reports is dropped, so callers cannot tell whether a
   * matching row existed.
   */
  public override suspend fun updatePlaylist(playlist: Playlist): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __updateAdapterOfPlaylist.handle(_connection, playlist)
    }
  })

  /**
   * Deletes only the Playlist row. Any PlaylistDownloadState row for the same id is left in place
   * and must be cleared with deleteDownloadState.
   */
  public override suspend fun deletePlaylist(playlist: Playlist): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __deleteAdapterOfPlaylist.handle(_connection, playlist)
    }
  })

  /**
   * Changes existing rows only: if playlistdownloadstate has no row for playlistId, the statement
   * affects zero rows and nothing is inserted.
   */
  public override suspend fun updateDownloadState(playlistId: String, state: Int) {
    val _functionAdapter: Function1<SQLiteConnection, Unit> = object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        runUpdateDownloadState(playlistId, state, _connection)
      }
    }
    return performSuspending(__db, false, true, _functionAdapter)
  }

  public override suspend fun searchWithQuery(query: String): List<Playlist> {
    val _functionAdapter: Function1<SQLiteConnection, List<Playlist>> = object :
        Function1<SQLiteConnection, List<Playlist>> {
      public override fun invoke(_connection: SQLiteConnection): List<Playlist> = runSearchWithQuery(query,
          _connection)
    }
    // The arguments true and false request a read-only connection with no transaction. Every read
    // method below uses the same pair.
    return performSuspending(__db, true, false, _functionAdapter)
  }

  public override suspend fun getPlaylists(): List<Playlist> {
    val _functionAdapter: Function1<SQLiteConnection, List<Playlist>> = object :
        Function1<SQLiteConnection, List<Playlist>> {
      public override fun invoke(_connection: SQLiteConnection): List<Playlist> = runGetPlaylists(_connection)
    }
    return performSuspending(__db, true, false, _functionAdapter)
  }

  public override suspend fun getPlaylistsCount(): Int {
    // Counts every row, with no filter.
    val _sql: String = "select COUNT(*) from Playlist"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, Int> {
      public override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: Int
          // COUNT(*) always yields one row, for example 0 on an empty table. The else branch is a
          // fallback that also returns 0.
          if (_stmt.step()) {
            val _tmp: Int
            // The count is read as a Long and narrowed to Int.
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public override suspend fun countPlaylistWithName(title: String): Int {
    // Compares the whole title with =, not a substring. For example, "Mix" does not count a row
    // titled "Mix 2".
    val _sql: String = "select count(*) from Playlist where title = ?"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, Int> {
      public override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, title)
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public override suspend fun getPlaylist(playlistId: String): Playlist? {
    val _functionAdapter: Function1<SQLiteConnection, Playlist?> = object : Function1<SQLiteConnection, Playlist?> {
      public override fun invoke(_connection: SQLiteConnection): Playlist? = runGetPlaylist(playlistId,
          _connection)
    }
    return performSuspending(__db, true, false, _functionAdapter)
  }

  public override suspend fun getOwnedPlaylists(): List<Playlist> {
    // Matches rows whose stored canEdit is exactly 1. Because the bind code writes only 1 or 0,
    // this is every playlist saved with canEdit true.
    val _sql: String = "select * from Playlist where canEdit = 1"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<Playlist>> {
      public override fun invoke(_connection: SQLiteConnection): List<Playlist> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Columns are looked up by name once, before the loop, so the order of columns in
          // "select *" does not matter. A missing column throws before any row is read.
          val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
          val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
          val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
          val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfCanEdit: Int = getColumnIndexOrThrow(_stmt, "canEdit")
          val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
          val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
          val _result: MutableList<Playlist> = mutableListOf()
          // Each step() moves to the next row and returns false after the last one. An empty table
          // therefore gives an empty list, never null.
          while (_stmt.step()) {
            val _item: Playlist
            val _tmpPlaylistId: String
            _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpSubtitle: String
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            val _tmpPhoto: String
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            val _tmpThumbnail: String
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
            val _tmpIsFollowing: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
            // For example, a stored 0 becomes false, while a stored 1 or any other nonzero value
            // becomes true.
            _tmpIsFollowing = _tmp != 0
            val _tmpIsPrivate: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
            _tmpIsPrivate = _tmp_1 != 0
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpCanEdit: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCanEdit).toInt()
            _tmpCanEdit = _tmp_2 != 0
            val _tmpShareLink: String
            _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
            val _tmpShouldUpdate: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
            _tmpShouldUpdate = _tmp_3 != 0
            // Arguments are positional, so this order must match the Playlist constructor's
            // parameter order.
            _item =
                Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Not suspending. createFlow returns a cold Flow that runs the query on collection and again
   * each time a write invalidates the Playlist table. Writes to TempId or PlaylistDownloadState
   * alone do not trigger a new emission.
   */
  public override fun getPlaylistsFlow(): Flow<List<Playlist>> {
    val _sql: String = "select * from Playlist"
    // The false argument runs each re-query without a transaction. The table array is the only
    // thing that decides which changes cause a new emission.
    return createFlow(__db, false, arrayOf("Playlist"), object : Function1<SQLiteConnection, List<Playlist>> {
      public override fun invoke(_connection: SQLiteConnection): List<Playlist> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
          val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
          val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
          val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfCanEdit: Int = getColumnIndexOrThrow(_stmt, "canEdit")
          val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
          val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
          val _result: MutableList<Playlist> = mutableListOf()
          while (_stmt.step()) {
            val _item: Playlist
            val _tmpPlaylistId: String
            _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpSubtitle: String
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            val _tmpPhoto: String
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            val _tmpThumbnail: String
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
            val _tmpIsFollowing: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
            _tmpIsFollowing = _tmp != 0
            val _tmpIsPrivate: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
            _tmpIsPrivate = _tmp_1 != 0
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpCanEdit: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCanEdit).toInt()
            _tmpCanEdit = _tmp_2 != 0
            val _tmpShareLink: String
            _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
            val _tmpShouldUpdate: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
            _tmpShouldUpdate = _tmp_3 != 0
            _item =
                Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public override suspend fun getDownloadState(playlistId: String): Int? {
    val _functionAdapter: Function1<SQLiteConnection, Int?> = object : Function1<SQLiteConnection, Int?> {
      public override fun invoke(_connection: SQLiteConnection): Int? = runGetDownloadState(playlistId,
          _connection)
    }
    // Returns null both when no row exists for the playlist and when its stored state is NULL, so
    // callers cannot tell these cases apart.
    return performSuspending(__db, true, false, _functionAdapter)
  }

  public override suspend fun getAllPlaylistIds(): List<String> {
    // The query selects a single column, which is why each row is read at index 0 instead of by
    // name lookup.
    val _sql: String = "SELECT playlistId FROM Playlist"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<String>> {
      public override fun invoke(_connection: SQLiteConnection): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Runs the interface's own default body inside one transaction, so every DAO call it makes
   * commits together or rolls back together on an exception.
   */
  public override suspend fun deleteExtraIds(inputIds: List<String>): Unit =
      performInTransactionSuspending(__db) {
    super@PlaylistDao_Impl.deleteExtraIds(inputIds)
  }

  /**
   * Wraps the interface's default body in a single transaction in the same way as deleteExtraIds,
   * so a failure midway leaves the table as it was before the call.
   */
  public override suspend fun updateTable(list: List<Playlist>): Unit =
      performInTransactionSuspending(__db) {
    super@PlaylistDao_Impl.updateTable(list)
  }

  public override suspend fun deleteDownloadState(playlistId: String) {
    val _functionAdapter: Function1<SQLiteConnection, Unit> = object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        runDeleteDownloadState(playlistId, _connection)
      }
    }
    // A missing row is not an error: the delete simply affects zero rows.
    return performSuspending(__db, false, true, _functionAdapter)
  }

  /**
   * Reads TempId at execution time, so insertTempIds must already hold every playlistId to keep.
   * See the companion helper for the empty-table case.
   */
  public override suspend fun deleteItemsNotInTemp() {
    val _functionAdapter: Function1<SQLiteConnection, Unit> = object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        runDeleteItemsNotInTemp(_connection)
      }
    }
    return performSuspending(__db, false, true, _functionAdapter)
  }

  public override suspend fun deleteTempIds() {
    // Empties the keep-list once deleteItemsNotInTemp has used it, so stale ids cannot protect
    // rows in a later pass.
    val _sql: String = "DELETE FROM TempId"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * The companion helper cannot reach instance fields on its own, so this instance is passed in
   * explicitly to give it the TempId adapter.
   */
  public override suspend fun insertTempIds(tempIds: List<TempId>): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      runInsertTempIds(this@PlaylistDao_Impl, tempIds, _connection)
    }
  })

  public override suspend fun clearTable() {
    // Removes every Playlist row in one statement. SQLite matches table names without regard to
    // case, so lowercase "playlist" targets the Playlist table.
    val _sql: String = "delete from playlist"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun runUpdateDownloadState(
      playlistId: String,
      state: Int,
      _connection: SQLiteConnection,
    ) {
      // Placeholder 1 takes state and placeholder 2 takes playlistId. The bind order below follows
      // this text.
      val _sql: String = "update playlistdownloadstate set state = ? where playlistId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun runSearchWithQuery(query: String, _connection: SQLiteConnection): List<Playlist> {
      // The '%' || ? || '%' pattern matches the query anywhere in the value. For example, "rock"
      // matches a title of "Rock Hits" because LOWER turns it into "rock hits". Any % or _ inside
      // the query also acts as a LIKE wildcard.
      val _sql: String =
          "SELECT * FROM Playlist WHERE LOWER(title) LIKE '%' || ? || '%' OR LOWER(subtitle) LIKE '%' || ? || '%'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same query text is bound twice because the SQL has two placeholders, one for title
        // and one for subtitle. A row matching either column is returned once.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCanEdit: Int = getColumnIndexOrThrow(_stmt, "canEdit")
        val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
        val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
        val _result: MutableList<Playlist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Playlist
          val _tmpPlaylistId: String
          _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpIsFollowing: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          _tmpIsFollowing = _tmp != 0
          val _tmpIsPrivate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
          _tmpIsPrivate = _tmp_1 != 0
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCanEdit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanEdit).toInt()
          _tmpCanEdit = _tmp_2 != 0
          val _tmpShareLink: String
          _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
          val _tmpShouldUpdate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
          _tmpShouldUpdate = _tmp_3 != 0
          _item =
              Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun runGetPlaylists(_connection: SQLiteConnection): List<Playlist> {
      val _sql: String = "select * from Playlist"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCanEdit: Int = getColumnIndexOrThrow(_stmt, "canEdit")
        val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
        val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
        val _result: MutableList<Playlist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Playlist
          val _tmpPlaylistId: String
          _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpIsFollowing: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          _tmpIsFollowing = _tmp != 0
          val _tmpIsPrivate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
          _tmpIsPrivate = _tmp_1 != 0
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCanEdit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanEdit).toInt()
          _tmpCanEdit = _tmp_2 != 0
          val _tmpShareLink: String
          _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
          val _tmpShouldUpdate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
          _tmpShouldUpdate = _tmp_3 != 0
          _item =
              Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun runGetPlaylist(playlistId: String, _connection: SQLiteConnection): Playlist? {
      // Reads at most one row with a single step(). If several rows shared this playlistId, only
      // the first one returned would be mapped.
      val _sql: String = "select * from Playlist where playlistId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCanEdit: Int = getColumnIndexOrThrow(_stmt, "canEdit")
        val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
        val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
        val _result: Playlist?
        if (_stmt.step()) {
          val _tmpPlaylistId: String
          _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpIsFollowing: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          _tmpIsFollowing = _tmp != 0
          val _tmpIsPrivate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
          _tmpIsPrivate = _tmp_1 != 0
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCanEdit: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanEdit).toInt()
          _tmpCanEdit = _tmp_2 != 0
          val _tmpShareLink: String
          _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
          val _tmpShouldUpdate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
          _tmpShouldUpdate = _tmp_3 != 0
          _result =
              Playlist(_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpIsPrivate,_tmpUpdatedAt,_tmpCanEdit,_tmpShareLink,_tmpShouldUpdate)
        } else {
          // No matching row gives null rather than an exception, which is why the return type is
          // nullable.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun runGetDownloadState(playlistId: String, _connection: SQLiteConnection): Int? {
      // Selects only the state column, so the value is read at index 0.
      val _sql: String = "select state from playlistdownloadstate where playlistId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun runDeleteItemsNotInTemp(_connection: SQLiteConnection) {
      // NOT IN against an empty subquery is true for every row, so if TempId is empty this deletes
      // every playlist. For example, with TempId holding "a" and Playlist holding "a" and "b",
      // only "b" is removed.
      val _sql: String = "DELETE FROM Playlist WHERE playlistId NOT IN (SELECT id FROM TempId)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun runDeleteDownloadState(playlistId: String, _connection: SQLiteConnection) {
      // Removes every download-state row for the playlist, whether there are zero, one or several.
      val _sql: String = "delete from playlistdownloadstate where playlistId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun runInsertTempIds(
      _this: PlaylistDao_Impl,
      tempIds: List<TempId>,
      _connection: SQLiteConnection,
    ) {
      // Inserts the whole batch through the shared OR IGNORE adapter, inside the transaction
      // opened by insertTempIds.
      _this.__insertAdapterOfTempId.insert(_connection, tempIds)
    }
  }
}
