/*
 * Runs DownloadListDao against a RoomDatabase. Insert, update and delete go through three entity
 * adapters. The insert and update adapters share bindDownloadList, so both SQL texts must keep the
 * same column order. Other writes use execute or a hand-bound statement, and every write runs
 * inside a writable transaction from performSuspending. Reads run read-only: row queries go
 * through readDownloadLists and count queries through count. Every prepared statement is closed in
 * a finally block, even when binding or stepping throws.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.DownloadList
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DownloadListDao_Impl(
  private val __db: RoomDatabase,
) : DownloadListDao {
  private val __insertAdapterOfDownloadList: EntityInsertAdapter<DownloadList> = object : EntityInsertAdapter<DownloadList>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DownloadList` (`itemId`,`title`,`photo`,`url`,`path`,`requestId`,`groupId`,`totalSize`,`lastByte`,`lastPercentage`,`isFailed`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadList) {
      bindDownloadList(statement, entity)
    }
  }

  /**
   * Rows are matched by itemId alone; no other field of the passed DownloadList is read.
   */
  private val __deleteAdapterOfDownloadList: EntityDeleteOrUpdateAdapter<DownloadList> = object : EntityDeleteOrUpdateAdapter<DownloadList>() {
    protected override fun createQuery(): String = "DELETE FROM `DownloadList` WHERE `itemId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadList) {
      statement.bindText(1, entity.itemId)
    }
  }

  /**
   * Position 13 binds itemId again for the WHERE clause.
   */
  private val __updateAdapterOfDownloadList: EntityDeleteOrUpdateAdapter<DownloadList> = object : EntityDeleteOrUpdateAdapter<DownloadList>() {
    // UPDATE OR ABORT stops the statement on a constraint violation, and the exception rolls back
    // the surrounding transaction. itemId is set to the same value it is matched on, so an update
    // never moves a row to a new itemId. An update with no matching itemId changes nothing and
    // inserts nothing.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DownloadList` SET `itemId` = ?,`title` = ?,`photo` = ?,`url` = ?,`path` = ?,`requestId` = ?,`groupId` = ?,`totalSize` = ?,`lastByte` = ?,`lastPercentage` = ?,`isFailed` = ?,`isActive` = ? WHERE `itemId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadList) {
      bindDownloadList(statement, entity)
      statement.bindText(13, entity.itemId)
    }
  }

  /**
   * The list goes in one transaction, so one failing row rolls back the rows inserted before it. A
   * row whose key already exists is replaced.
   */
  public override suspend fun insertNewDownloads(downloads: List<DownloadList>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadList.insert(_connection, downloads)
  }

  public override suspend fun insertNewDownload(download: DownloadList): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadList.insert(_connection, download)
  }

  public override suspend fun updateDownload(download: DownloadList): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDownloadList.handle(_connection, download)
  }

  public override suspend fun deleteDownload(download: DownloadList): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDownloadList.handle(_connection, download)
  }

  public override suspend fun getDownload(id: String): DownloadList? {
    val _sql: String = "select * from DownloadList where itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // readDownloadLists reads every matching row, and firstOrNull keeps the first one, or null
        // when none match.
        readDownloadLists(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadWithRequestId(requestId: Int): DownloadList? {
    val _sql: String = "select * from DownloadList where requestId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, requestId.toLong())
        // requestId is not the key that the delete and update adapters use, so several rows may
        // match. All of them are read, and only the first one stepped is returned, or null if none
        // match.
        readDownloadLists(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadList(): List<DownloadList> {
    val _sql: String = "select * from DownloadList where isActive = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only rows stored with isActive 1 match. bindDownloadList writes true as exactly 1, so
        // every active row written through this class is found.
        readDownloadLists(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts inactive rows too, unlike getQueueSize.
   */
  public override suspend fun getAllDownloads(): Int = count("select count(*) from DownloadList")

  public override suspend fun deleteDownloadWithId(id: String) {
    val _sql: String = "delete from DownloadList where itemId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // An id with no row deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getQueueSize(): Int = count("select count(*) from DownloadList where isActive = 1")

  public override suspend fun isDownloadExist(id: String): Boolean {
    val _sql: String = "select exists(select itemId from DownloadList where itemId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean
        // exists always yields a single row holding 0 or 1, so the false branch only guards
        // against a statement that returns no row.
        if (_stmt.step()) {
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row stored with isActive 0; active rows stay in the queue.
   */
  public override suspend fun clearInActiveDownloads(): Unit = execute("delete from DownloadList where isActive = 0")

  public override suspend fun clearTable(): Unit = execute("delete from DownloadList")

  private suspend fun count(_sql: String): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // count(*) always returns one row, holding 0 on an empty table, so the else branch is only a
      // fallback. The Long result is narrowed to Int.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Shared by the two bulk deletes. It binds nothing, so only fixed SQL without placeholders fits
   * here.
   */
  private suspend fun execute(_sql: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Positions 1 to 12 follow the column order of the INSERT and UPDATE texts; groupId is the
     * only nullable column.
     */
    private fun bindDownloadList(statement: SQLiteStatement, entity: DownloadList) {
      statement.bindText(1, entity.itemId)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.photo)
      statement.bindText(4, entity.url)
      statement.bindText(5, entity.path)
      statement.bindLong(6, entity.requestId.toLong())
      // groupId is copied to a local so the null check and the bind see the same value. A null
      // becomes SQL NULL at position 7.
      val _tmpGroupId: Int? = entity.groupId
      if (_tmpGroupId == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpGroupId.toLong())
      }
      statement.bindLong(8, entity.totalSize)
      statement.bindLong(9, entity.lastByte)
      statement.bindText(10, entity.lastPercentage)
      // Booleans are stored as 1 or 0, which the isActive = 1 and isActive = 0 queries rely on.
      val _tmp: Int = if (entity.isFailed) 1 else 0
      statement.bindLong(11, _tmp.toLong())
      val _tmp_1: Int = if (entity.isActive) 1 else 0
      statement.bindLong(12, _tmp_1.toLong())
    }

    private fun readDownloadLists(_stmt: SQLiteStatement): List<DownloadList> {
      // Column positions are resolved by name once per query, so they don't depend on the table's
      // column order. A missing column throws.
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "requestId")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "totalSize")
      val _columnIndexOfLastByte: Int = getColumnIndexOrThrow(_stmt, "lastByte")
      val _columnIndexOfLastPercentage: Int = getColumnIndexOrThrow(_stmt, "lastPercentage")
      val _columnIndexOfIsFailed: Int = getColumnIndexOrThrow(_stmt, "isFailed")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _result: MutableList<DownloadList> = mutableListOf()
      while (_stmt.step()) {
        val _tmpItemId: String = _stmt.getText(_columnIndexOfItemId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpPhoto: String = _stmt.getText(_columnIndexOfPhoto)
        val _tmpUrl: String = _stmt.getText(_columnIndexOfUrl)
        val _tmpPath: String = _stmt.getText(_columnIndexOfPath)
        // requestId is read as a Long and narrowed to Int, the reverse of the widening in
        // bindDownloadList.
        val _tmpRequestId: Int = _stmt.getLong(_columnIndexOfRequestId).toInt()
        val _tmpGroupId: Int?
        if (_stmt.isNull(_columnIndexOfGroupId)) {
          _tmpGroupId = null
        } else {
          _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
        }
        val _tmpTotalSize: Long = _stmt.getLong(_columnIndexOfTotalSize)
        val _tmpLastByte: Long = _stmt.getLong(_columnIndexOfLastByte)
        val _tmpLastPercentage: String = _stmt.getText(_columnIndexOfLastPercentage)
        // Any nonzero stored value reads as true.
        val _tmpIsFailed: Boolean = _stmt.getLong(_columnIndexOfIsFailed).toInt() != 0
        val _tmpIsActive: Boolean = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
        _result.add(DownloadList(_tmpItemId,_tmpTitle,_tmpPhoto,_tmpUrl,_tmpPath,_tmpRequestId,_tmpGroupId,_tmpTotalSize,_tmpLastByte,_tmpLastPercentage,_tmpIsFailed,_tmpIsActive))
      }
      return _result
    }
  }
}
