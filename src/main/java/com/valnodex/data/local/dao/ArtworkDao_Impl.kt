/*
 * Runs ArtworkDao against a RoomDatabase. Each public method hands a block to performSuspending,
 * which runs writes in a writable transaction and reads on a read-only connection with no
 * transaction. Inserts and deletes go through two entity adapters that hold the SQL text and bind
 * Artwork fields to positions. Both queries use readArtworks to turn result rows back into Artwork
 * objects. Every statement a method prepares is closed in a finally block, so a failed step still
 * releases it.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.Artwork
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ArtworkDao_Impl(
  private val __db: RoomDatabase,
) : ArtworkDao {
  /**
   * The id goes through nullif(?, 0), so an Artwork built with id 0 gets a fresh generated id.
   */
  private val __insertAdapterOfArtwork: EntityInsertAdapter<Artwork> = object : EntityInsertAdapter<Artwork>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Artwork` (`id`,`songId`,`path`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Artwork) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.songId)
      statement.bindText(3, entity.path)
    }
  }

  /**
   * Deletes match on id alone, so the songId and path of the passed Artwork are ignored. An id
   * with no row deletes nothing and raises no error.
   */
  private val __deleteAdapterOfArtwork: EntityDeleteOrUpdateAdapter<Artwork> = object : EntityDeleteOrUpdateAdapter<Artwork>() {
    protected override fun createQuery(): String = "DELETE FROM `Artwork` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Artwork) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * The whole list goes in one transaction, so a failure on any row rolls back the rows inserted
   * before it.
   */
  public override suspend fun insertArtworks(artworks: List<Artwork>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtwork.insert(_connection, artworks)
  }

  public override suspend fun deleteArtworks(artwork: Artwork): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfArtwork.handle(_connection, artwork)
  }

  /**
   * One placeholder per id; an empty list gives no rows.
   */
  public override suspend fun getArtwork(songIds: List<String>): List<Artwork> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from artwork where songId in (")
    val _inputSize: Int = songIds.size
    // For three ids this gives "in (?,?,?)", and the loop below binds them at positions 1 to 3 in
    // list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in songIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        readArtworks(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun load(): List<Artwork> {
    val _sql: String = "select * from artwork"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readArtworks(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearTable() {
    val _sql: String = "delete from artwork"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** insertArtworks' insert, as the merged ArtistShareActionHandler's kind 0 calls it. */
    @JvmStatic
    public fun `insertArtworkTask$lambda$16`(dao: ArtworkDao_Impl, artworks: List<Artwork>, connection: androidx.sqlite.SQLiteConnection): Any {
      // Runs the insert adapter on whatever connection the caller passes, with no
      // performSuspending around it, so opening any transaction is up to the caller. Unit is
      // returned as Any.
      dao.__insertAdapterOfArtwork.insert(connection, artworks)
      return Unit
    }

    private fun readArtworks(_stmt: SQLiteStatement): List<Artwork> {
      // Column positions are looked up by name once, before the loop. A statement that lacks any
      // of the three columns throws here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _result: MutableList<Artwork> = mutableListOf()
      while (_stmt.step()) {
        // The id column is read as a Long and narrowed to Int, the reverse of the widening that
        // bind does on insert.
        val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
        val _tmpPath: String = _stmt.getText(_columnIndexOfPath)
        _result.add(Artwork(_tmpId,_tmpSongId,_tmpPath))
      }
      return _result
    }
  }
}
