/*
 * Stores and reads Song rows, and a staging table of TempId ids, in SQLite through a RoomDatabase,
 * implementing SongDao. Writes go through four adapter fields built once per instance: they hold
 * the SQL and bind a Song or TempId into it. Reads prepare a statement, bind arguments, find
 * columns by name and build Song objects, closing the statement in a finally block. Every call
 * runs through performSuspending with read-only and transaction flags, except the Flow query,
 * which reruns whenever the song table changes. For pruning, fill TempId with insertTempIds before
 * calling deleteSongsNotInTemp, then clear it with deleteTempIds; with TempId empty, NOT IN
 * matches every song and all rows are deleted.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.song.Song
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SongDao_Impl(
  private val __db: RoomDatabase,
) : SongDao {
  /**
   * On a uniqueness or primary-key clash, SQLite's OR REPLACE deletes the old row and inserts this
   * one. Saving a song again therefore overwrites all of its stored fields, including lastPlayed
   * and playedCount, with the values in the passed object.
   */
  private val __insertAdapterOfSong: EntityInsertAdapter<Song> = object : EntityInsertAdapter<Song>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Song` (`songId`,`artistId`,`albumId`,`thumbnail`,`photo`,`duration`,`title`,`artists`,`stream`,`lastPlayed`,`playedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Bind positions 1 to 11 must follow the column order in createQuery. playedCount is an Int
    // and is widened with toLong because bindLong is the integer binder used here.
    protected override fun bind(statement: SQLiteStatement, entity: Song) {
      statement.bindText(1, entity.songId)
      statement.bindText(2, entity.artistId)
      statement.bindText(3, entity.albumId)
      statement.bindText(4, entity.thumbnail)
      statement.bindText(5, entity.photo)
      statement.bindLong(6, entity.duration)
      statement.bindText(7, entity.title)
      statement.bindText(8, entity.artists)
      statement.bindText(9, entity.stream)
      statement.bindLong(10, entity.lastPlayed)
      statement.bindLong(11, entity.playedCount.toLong())
    }
  }

  /**
   * OR IGNORE skips, without error, any row that would break a uniqueness constraint. Inserting an
   * id list that repeats ids already staged leaves the existing rows and does not fail the batch.
   */
  private val __insertAdapterOfTempId: EntityInsertAdapter<TempId> = object : EntityInsertAdapter<TempId>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: TempId) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * Only songId is bound, so deletion matches on that column alone and every other field of the
   * passed Song is ignored.
   */
  private val __deleteAdapterOfSong: EntityDeleteOrUpdateAdapter<Song> = object : EntityDeleteOrUpdateAdapter<Song>() {
    protected override fun createQuery(): String = "DELETE FROM `Song` WHERE `songId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Song) {
      statement.bindText(1, entity.songId)
    }
  }

  /**
   * The row is found by the songId in the WHERE clause. If no row matches, nothing changes and no
   * error is raised. OR ABORT makes a constraint violation undo this statement and surface as an
   * exception.
   */
  private val __updateAdapterOfSong: EntityDeleteOrUpdateAdapter<Song> = object : EntityDeleteOrUpdateAdapter<Song>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Song` SET `songId` = ?,`artistId` = ?,`albumId` = ?,`thumbnail` = ?,`photo` = ?,`duration` = ?,`title` = ?,`artists` = ?,`stream` = ?,`lastPlayed` = ?,`playedCount` = ? WHERE `songId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Song) {
      statement.bindText(1, entity.songId)
      statement.bindText(2, entity.artistId)
      statement.bindText(3, entity.albumId)
      statement.bindText(4, entity.thumbnail)
      statement.bindText(5, entity.photo)
      statement.bindLong(6, entity.duration)
      statement.bindText(7, entity.title)
      statement.bindText(8, entity.artists)
      statement.bindText(9, entity.stream)
      statement.bindLong(10, entity.lastPlayed)
      statement.bindLong(11, entity.playedCount.toLong())
      // The WHERE parameter takes the same songId that position 1 writes. The key column is
      // rewritten with its own value, so updateSong cannot rename a song's id.
      statement.bindText(12, entity.songId)
    }
  }

  /**
   * The flags are isReadOnly = false and inTransaction = true, so the write runs on a writer
   * connection inside a transaction.
   */
  public override suspend fun insertSong(song: Song): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSong.insert(_connection, song)
  }

  /**
   * The whole list is written in one transaction, so a failure partway rolls back every row of the
   * batch. An empty list writes nothing.
   */
  public override suspend fun insertSongs(songs: List<Song>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSong.insert(_connection, songs)
  }

  /**
   * Read-only and outside a transaction (true, false). No row for the id gives null rather than an
   * exception.
   */
  public override suspend fun getSong(songID: String): Song? {
    val _sql: String = "select * from song where songId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songID)
        // select * leaves column order to the table, so each index is looked up by name.
        // getColumnIndexOrThrow fails fast if the table lacks a column the Song constructor needs.
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _columnIndexOfLastPlayed: Int = getColumnIndexOrThrow(_stmt, "lastPlayed")
        val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
        val _result: Song?
        if (_stmt.step()) {
          val _tmpSongId: String
          _tmpSongId = _stmt.getText(_columnIndexOfSongId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String
          _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpStream: String
          _tmpStream = _stmt.getText(_columnIndexOfStream)
          val _tmpLastPlayed: Long
          _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed)
          val _tmpPlayedCount: Int
          // The stored integer is read as Long and narrowed with toInt. Values inside Int range,
          // such as 42, come back unchanged.
          _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
          _result = Song(_tmpSongId,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpLastPlayed,_tmpPlayedCount)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when binding or a column getter throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the delete adapter in a write transaction. A song with no stored row leaves the table as
   * it was.
   */
  public override suspend fun deleteSong(song: Song): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSong.handle(_connection, song)
  }

  /**
   * Runs the update adapter in a write transaction. All eleven columns are replaced from the
   * passed object, not only the changed ones.
   */
  public override suspend fun updateSong(song: Song): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSong.handle(_connection, song)
  }

  public override suspend fun isSongExist(songID: String): Boolean {
    // EXISTS always yields exactly one row holding 0 or 1, and it stops at the first matching
    // songId instead of reading the whole row.
    val _sql: String = "select exists(select songId from song where songId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songID)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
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

  public override fun getLibrarySongsFlow(): Flow<List<Song>> {
    // createFlow watches the "song" table and reruns this block after each committed change to it,
    // emitting a fresh full list each time. The false flag means the read is not wrapped in a
    // transaction.
    val _flow: Flow<List<Song>> = createFlow(__db, false, arrayOf("song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("select * from song")
      try {
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _columnIndexOfLastPlayed: Int = getColumnIndexOrThrow(_stmt, "lastPlayed")
        val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
        // An empty table produces an empty list rather than null.
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongId: String
          _tmpSongId = _stmt.getText(_columnIndexOfSongId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String
          _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpStream: String
          _tmpStream = _stmt.getText(_columnIndexOfStream)
          val _tmpLastPlayed: Long
          _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed)
          val _tmpPlayedCount: Int
          _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
          _item = Song(_tmpSongId,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpLastPlayed,_tmpPlayedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _flow
  }

  public override suspend fun searchWithQuery(query: String): List<Song> {
    // A row matches when the query text appears anywhere in the lowercased title or artists. Rows
    // are ranked by exact match, then prefix match, then match position, then lowercased title.
    // The equality and INSTR comparisons use the query as passed, so they rank as intended only
    // when the caller supplies it in lower case. In the query, % and _ act as LIKE wildcards. For
    // "love", a title "love" sorts before "lovesong", which sorts before non-prefix matches.
    val _sql: String = "SELECT DISTINCT * \nFROM song \nWHERE LOWER(title) LIKE '%' || ? || '%' \n   OR LOWER(artists) LIKE '%' || ? || '%'\nORDER BY \n    -- Prioritize exact matches (case-insensitive)\n    (LOWER(title) = ? OR LOWER(artists) = ?) DESC,\n    -- Prioritize prefix matches (case-insensitive)\n    (LOWER(title) LIKE ? || '%' OR LOWER(artists) LIKE ? || '%') DESC,\n    -- Sort by position of match (earlier is better)\n    MIN(INSTR(LOWER(title), ?), INSTR(LOWER(artists), ?)) ASC,\n    -- Alphabetical tiebreaker (case-insensitive)\n    LOWER(title) ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SQL has eight placeholders, and each receives the same query string. Adding or
        // removing a ? in the SQL requires a matching change to these binds, or later positions
        // stay unbound.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        _argIndex = 4
        _stmt.bindText(_argIndex, query)
        _argIndex = 5
        _stmt.bindText(_argIndex, query)
        _argIndex = 6
        _stmt.bindText(_argIndex, query)
        _argIndex = 7
        _stmt.bindText(_argIndex, query)
        _argIndex = 8
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _columnIndexOfLastPlayed: Int = getColumnIndexOrThrow(_stmt, "lastPlayed")
        val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
        val _result: MutableList<Song> = mutableListOf()
        // An empty query makes both LIKE patterns '%%' (any non-null text), so every song with a
        // non-null title or artists is returned in ranked order.
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongId: String
          _tmpSongId = _stmt.getText(_columnIndexOfSongId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String
          _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpStream: String
          _tmpStream = _stmt.getText(_columnIndexOfStream)
          val _tmpLastPlayed: Long
          _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed)
          val _tmpPlayedCount: Int
          _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
          _item = Song(_tmpSongId,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpLastPlayed,_tmpPlayedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the OR IGNORE adapter for the whole list in one transaction. It only adds ids and never
   * removes ones left from an earlier run.
   */
  public override suspend fun insertTempIds(ids: List<TempId>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTempId.insert(_connection, ids)
  }

  /**
   * Empties the staging table so the next pruning pass starts from only the ids inserted for it.
   */
  public override suspend fun deleteTempIds(): Unit {
    val _sql: String = "DELETE FROM TempId"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step executes it completely.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every song whose songId is absent from TempId. It relies on TempId already holding the
   * full set of ids to keep.
   */
  public override suspend fun deleteSongsNotInTemp(): Unit {
    val _sql: String = "DELETE FROM Song WHERE songId NOT IN (SELECT id FROM TempId)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Calls SongDao's own default implementation of deleteExtraIds. Running it through
   * performInTransactionSuspending makes everything it does commit or roll back as one unit.
   */
  public override suspend fun deleteExtraIds(ids: List<String>): Unit {
    performInTransactionSuspending(__db) {
      super@SongDao_Impl.deleteExtraIds(ids)
    }
  }

  /**
   * The query selects a single column, so the value is read by position 0 instead of by name
   * lookup.
   */
  public override suspend fun getAllSongIds(): List<String> {
    val _sql: String = "SELECT songId FROM song"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // getText with a non-null String result assumes songId is never NULL in stored rows.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getLibrarySongsFlow, but returns one snapshot and does not follow later table
   * changes.
   */
  public override suspend fun getLibrarySongsList(): List<Song> {
    val _sql: String = "select * from song"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _columnIndexOfLastPlayed: Int = getColumnIndexOrThrow(_stmt, "lastPlayed")
        val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongId: String
          _tmpSongId = _stmt.getText(_columnIndexOfSongId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String
          _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpStream: String
          _tmpStream = _stmt.getText(_columnIndexOfStream)
          val _tmpLastPlayed: Long
          _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed)
          val _tmpPlayedCount: Int
          _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
          _item = Song(_tmpSongId,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpLastPlayed,_tmpPlayedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getArtistLibrarySongs(artistID: String): List<Song> {
    // Filters on exact equality with artistId, not on the free-text artists column, so partial or
    // differently cased ids do not match.
    val _sql: String = "select * from song where artistId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistID)
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _columnIndexOfLastPlayed: Int = getColumnIndexOrThrow(_stmt, "lastPlayed")
        val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongId: String
          _tmpSongId = _stmt.getText(_columnIndexOfSongId)
          val _tmpArtistId: String
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String
          _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String
          _tmpArtists = _stmt.getText(_columnIndexOfArtists)
          val _tmpStream: String
          _tmpStream = _stmt.getText(_columnIndexOfStream)
          val _tmpLastPlayed: Long
          _tmpLastPlayed = _stmt.getLong(_columnIndexOfLastPlayed)
          val _tmpPlayedCount: Int
          _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
          _item = Song(_tmpSongId,_tmpArtistId,_tmpAlbumId,_tmpThumbnail,_tmpPhoto,_tmpDuration,_tmpTitle,_tmpArtists,_tmpStream,_tmpLastPlayed,_tmpPlayedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * count(*) always returns one row. The result is narrowed to Int, and an empty table gives 0.
   */
  public override suspend fun getLibrarySongsCount(): Int {
    val _sql: String = "select count(*) from song"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every Song and TempId column is read and bound with plain text and integer calls, so no type
   * converters are registered.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
