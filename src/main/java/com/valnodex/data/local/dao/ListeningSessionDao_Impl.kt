/*
 * Implements ListeningSessionDao over a RoomDatabase by preparing SQLite statements, binding
 * arguments by 1-based position and reading rows back into ListeningSession objects. The two
 * writes, upsert and delete, run through performSuspending as writable transactions. getPending
 * runs read-only and outside a transaction. The shared bindListeningSession helper fills the six
 * column placeholders in the same order for both the INSERT and the UPDATE, so the column lists of
 * those two statements must stay aligned with it. Every prepared statement is closed in a finally
 * block, so it is released even when binding or stepping throws.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.ListeningSession
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ListeningSessionDao_Impl(
  private val __db: RoomDatabase,
) : ListeningSessionDao {
  /**
   * Upsert tries the INSERT first and, when the id is already stored, runs the UPDATE instead.
   */
  private val __upsertAdapterOfListeningSession: EntityUpsertAdapter<ListeningSession> = EntityUpsertAdapter<ListeningSession>(object : EntityInsertAdapter<ListeningSession>() {
    protected override fun createQuery(): String =
        "INSERT INTO `ListeningSession` (`id`,`songId`,`contextKey`,`contextValue`,`startedAt`,`listenedMs`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ListeningSession) {
      bindListeningSession(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<ListeningSession>() {
    protected override fun createQuery(): String =
        "UPDATE `ListeningSession` SET `id` = ?,`songId` = ?,`contextKey` = ?,`contextValue` = ?,`startedAt` = ?,`listenedMs` = ? WHERE `id` = ?"

    // The UPDATE reuses the six SET bindings and adds a seventh for the WHERE clause. Because id
    // is bound to both SET and WHERE with the same value, the row keeps its key while songId, the
    // context pair, startedAt and listenedMs are overwritten.
    protected override fun bind(statement: SQLiteStatement, entity: ListeningSession) {
      bindListeningSession(statement, entity)
      statement.bindText(7, entity.id)
    }
  })

  public override suspend fun upsert(session: ListeningSession): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfListeningSession.upsert(_connection, session)
  }

  /**
   * The interface's named parameters become two positional ones: currentSessionId binds to the
   * first ? and limit to the second. A limit of 0 returns an empty list, and in SQLite a negative
   * LIMIT means no upper bound.
   */
  public override suspend fun getPending(currentSessionId: String, limit: Int): List<ListeningSession> {
    val _sql: String = "select * from ListeningSession where id != ? order by startedAt asc limit ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, currentSessionId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column indexes are looked up by name once, before the loop. A column missing from the
        // result throws at this point instead of letting the loop read the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfContextKey: Int = getColumnIndexOrThrow(_stmt, "contextKey")
        val _columnIndexOfContextValue: Int = getColumnIndexOrThrow(_stmt, "contextValue")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfListenedMs: Int = getColumnIndexOrThrow(_stmt, "listenedMs")
        val _result: MutableList<ListeningSession> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpContextKey: String = _stmt.getText(_columnIndexOfContextKey)
          // contextValue is the only column read as nullable, so its NULL is tested with isNull
          // before getText.
          val _tmpContextValue: String?
          if (_stmt.isNull(_columnIndexOfContextValue)) {
            _tmpContextValue = null
          } else {
            _tmpContextValue = _stmt.getText(_columnIndexOfContextValue)
          }
          val _tmpStartedAt: Double = _stmt.getDouble(_columnIndexOfStartedAt)
          val _tmpListenedMs: Long = _stmt.getLong(_columnIndexOfListenedMs)
          _result.add(ListeningSession(_tmpId,_tmpSongId,_tmpContextKey,_tmpContextValue,_tmpStartedAt,_tmpListenedMs))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list gets one ? per id, so the SQL text depends on ids.size. For example, three ids
   * give "in (?,?,?)", and the loop below binds them to positions 1, 2 and 3.
   */
  public override suspend fun delete(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from ListeningSession where id in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every field maps directly to a text, real or integer
     * column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Positions 1 to 6 follow the INSERT's column order: id, songId, contextKey, contextValue,
     * startedAt, listenedMs. A null contextValue is bound as SQL NULL.
     */
    private fun bindListeningSession(statement: SQLiteStatement, entity: ListeningSession) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.songId)
      statement.bindText(3, entity.contextKey)
      val _tmpContextValue: String? = entity.contextValue
      if (_tmpContextValue == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpContextValue)
      }
      statement.bindDouble(5, entity.startedAt)
      statement.bindLong(6, entity.listenedMs)
    }
  }
}
