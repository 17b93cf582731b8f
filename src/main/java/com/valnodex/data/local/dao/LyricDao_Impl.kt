/*
 * Implements LyricDao's queries over a RoomDatabase. Two insert adapters write Lyric and
 * SongSyncLyric rows. The select methods step prepared statements and rebuild objects by column
 * name. All four deletes share one execute helper. Reads run read-only outside a transaction, and
 * each write runs in its own write transaction. The companion's bindNullableText and
 * getNullableText map Kotlin null to SQL NULL and back for the optional text columns.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.lyric.Lyric
import com.valnodex.data.local.models.lyric.SongSyncLyric
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LyricDao_Impl(
  private val __db: RoomDatabase,
) : LyricDao {
  /**
   * lyricId goes through nullif(?, 0), so a Lyric built with id 0 gets a fresh generated id.
   */
  private val __insertAdapterOfLyric: EntityInsertAdapter<Lyric> = object : EntityInsertAdapter<Lyric>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `Lyric` (`lyricId`,`songId`,`farsiLyrics`,`fullLyrics`,`lyrics`) VALUES (nullif(?, 0),?,?,?,?)"

    // Position 1 is lyricId, which nullif turns into NULL when it is 0. Positions 2 to 5 follow
    // the INSERT's column list.
    protected override fun bind(statement: SQLiteStatement, entity: Lyric) {
      statement.bindLong(1, entity.lyricId.toLong())
      statement.bindText(2, entity.songId)
      bindNullableText(statement, 3, entity.farsiLyrics)
      bindNullableText(statement, 4, entity.fullLyrics)
      bindNullableText(statement, 5, entity.lyrics)
    }
  }

  /**
   * syncLyricId follows the same nullif(?, 0) rule as lyricId. With INSERT OR ABORT, a constraint
   * failure makes the call throw. Because insertSyncLyric runs the whole list in one transaction,
   * a failure on any line rolls back the entire batch.
   */
  private val __insertAdapterOfSongSyncLyric: EntityInsertAdapter<SongSyncLyric> = object : EntityInsertAdapter<SongSyncLyric>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `SongSyncLyric` (`syncLyricId`,`songId`,`_id`,`duration`,`line`,`lrcTimestamp`,`milliseconds`,`subline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SongSyncLyric) {
      statement.bindLong(1, entity.syncLyricId.toLong())
      statement.bindText(2, entity.songId)
      statement.bindText(3, entity._id)
      bindNullableText(statement, 4, entity.duration)
      bindNullableText(statement, 5, entity.line)
      bindNullableText(statement, 6, entity.lrcTimestamp)
      // milliseconds is a Float stored as REAL. It is widened to Double when bound, and
      // getSyncLyric narrows it back with toFloat when read.
      val _tmpMilliseconds: Float? = entity.milliseconds
      if (_tmpMilliseconds == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpMilliseconds.toDouble())
      }
      bindNullableText(statement, 8, entity.subline)
    }
  }

  /**
   * Only the first matching row is read. Any further rows with the same songId are ignored, and no
   * match gives null.
   */
  public override suspend fun getLyric(songId: String): Lyric? {
    val _sql: String = "select * from lyric where songId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        val _columnIndexOfLyricId: Int = getColumnIndexOrThrow(_stmt, "lyricId")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfFarsiLyrics: Int = getColumnIndexOrThrow(_stmt, "farsiLyrics")
        val _columnIndexOfFullLyrics: Int = getColumnIndexOrThrow(_stmt, "fullLyrics")
        val _columnIndexOfLyrics: Int = getColumnIndexOrThrow(_stmt, "lyrics")
        val _result: Lyric?
        if (_stmt.step()) {
          // lyricId is read as a long and narrowed to Int to match the Lyric field.
          val _tmpLyricId: Int = _stmt.getLong(_columnIndexOfLyricId).toInt()
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpFarsiLyrics: String? = getNullableText(_stmt, _columnIndexOfFarsiLyrics)
          val _tmpFullLyrics: String? = getNullableText(_stmt, _columnIndexOfFullLyrics)
          val _tmpLyrics: String? = getNullableText(_stmt, _columnIndexOfLyrics)
          _result = Lyric(_tmpLyricId,_tmpSongId,_tmpFarsiLyrics,_tmpFullLyrics,_tmpLyrics)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query has no ORDER BY, so lines come back in whatever order SQLite yields them. An unknown
   * songId gives an empty list.
   */
  public override suspend fun getSyncLyric(songId: String): List<SongSyncLyric> {
    val _sql: String = "select * from songsynclyric where songId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        val _columnIndexOfSyncLyricId: Int = getColumnIndexOrThrow(_stmt, "syncLyricId")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfLine: Int = getColumnIndexOrThrow(_stmt, "line")
        val _columnIndexOfLrcTimestamp: Int = getColumnIndexOrThrow(_stmt, "lrcTimestamp")
        val _columnIndexOfMilliseconds: Int = getColumnIndexOrThrow(_stmt, "milliseconds")
        val _columnIndexOfSubline: Int = getColumnIndexOrThrow(_stmt, "subline")
        val _result: MutableList<SongSyncLyric> = mutableListOf()
        while (_stmt.step()) {
          val _tmpSyncLyricId: Int = _stmt.getLong(_columnIndexOfSyncLyricId).toInt()
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmp_id: String = _stmt.getText(_columnIndexOfId)
          val _tmpDuration: String? = getNullableText(_stmt, _columnIndexOfDuration)
          val _tmpLine: String? = getNullableText(_stmt, _columnIndexOfLine)
          val _tmpLrcTimestamp: String? = getNullableText(_stmt, _columnIndexOfLrcTimestamp)
          val _tmpMilliseconds: Float?
          if (_stmt.isNull(_columnIndexOfMilliseconds)) {
            _tmpMilliseconds = null
          } else {
            _tmpMilliseconds = _stmt.getDouble(_columnIndexOfMilliseconds).toFloat()
          }
          val _tmpSubline: String? = getNullableText(_stmt, _columnIndexOfSubline)
          _result.add(SongSyncLyric(_tmpSyncLyricId,_tmpSongId,_tmp_id,_tmpDuration,_tmpLine,_tmpLrcTimestamp,_tmpMilliseconds,_tmpSubline))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The table-wide deletes pass a null songId because their SQL has no placeholder to bind.
   */
  public override suspend fun deleteLyrics(): Unit = execute("delete from lyric", null)

  public override suspend fun deleteSyncLyrics(): Unit = execute("delete from songsynclyric", null)

  public override suspend fun deleteLyric(songId: String): Unit = execute("delete from lyric where songId = ?", songId)

  public override suspend fun deleteSyncLyric(songId: String): Unit = execute("delete from songsynclyric where songId = ?", songId)

  /**
   * exists(...) always yields one row holding 0 or 1 in column 0. The 0/1 value is converted to a
   * Boolean, and the false branch covers only a step that returns no row.
   */
  public override suspend fun isLyricExists(songId: String): Boolean {
    val _sql: String = "select exists(select songId from lyric where songId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        val _result: Boolean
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
   * All lines go in inside a single write transaction, through one adapter call.
   */
  public override suspend fun insertSyncLyric(syncLyrics: List<SongSyncLyric>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSongSyncLyric.insert(_connection, syncLyrics)
  }

  public override suspend fun insertLyric(lyric: Lyric): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLyric.insert(_connection, lyric)
  }

  /**
   * Runs one write statement; songId, when given, is bound to its only placeholder.
   */
  private suspend fun execute(_sql: String, songId: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The statement is closed in finally even if binding or the step throws.
    try {
      if (songId != null) {
        _stmt.bindText(1, songId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds SQL NULL for a null value; otherwise it binds the text at the given 1-based position.
     */
    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
      if (value == null) {
        statement.bindNull(index)
      } else {
        statement.bindText(index, value)
      }
    }

    /**
     * Checks isNull first, so a NULL column becomes a Kotlin null instead of being read as text.
     */
    private fun getNullableText(_stmt: SQLiteStatement, index: Int): String? =
        if (_stmt.isNull(index)) null else _stmt.getText(index)
  }
}
