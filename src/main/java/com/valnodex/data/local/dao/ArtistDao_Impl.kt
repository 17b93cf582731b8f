/*
 * Implements ArtistDao on the Room database. Every method runs its SQL through performSuspending:
 * selects run read-only outside a transaction, and writes run inside one. Adapters hold the INSERT
 * OR REPLACE, INSERT OR IGNORE and DELETE statements and bind entity fields by position. Query
 * methods prepare a statement, bind their arguments, read rows by column name and close the
 * statement in finally. deleteExtraIds wraps the interface's three-step body in a single
 * transaction, and the companion's readers are shared by the single-artist, list and flow queries.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.artist.ArtistDetail
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ArtistDao_Impl(
  private val __db: RoomDatabase,
) : ArtistDao {
  /**
   * REPLACE: a new row whose key clashes with a stored artist takes its place, so storing an
   * artist again overwrites its name, photos and follow flag.
   */
  private val __insertAdapterOfArtist: EntityInsertAdapter<Artist> = object : EntityInsertAdapter<Artist>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Artist` (`artistId`,`name`,`photo`,`thumbnail`,`isFollowing`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Artist) {
      statement.bindText(1, entity.artistId)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.photo)
      statement.bindText(4, entity.thumbnail)
      // SQLite has no boolean type, so the flag is stored as 1 or 0; readArtists maps any non-zero
      // value back to true.
      val _tmp: Int = if (entity.isFollowing) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  /**
   * Same REPLACE rule for details: caching an artist's detail again overwrites all eight columns.
   */
  private val __insertAdapterOfArtistDetail: EntityInsertAdapter<ArtistDetail> = object : EntityInsertAdapter<ArtistDetail>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ArtistDetail` (`artistId`,`name`,`subtitle`,`photo`,`thumbnail`,`isFollowing`,`source`,`shareLink`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ArtistDetail) {
      statement.bindText(1, entity.artistId)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.subtitle)
      statement.bindText(4, entity.photo)
      statement.bindText(5, entity.thumbnail)
      val _tmp: Int = if (entity.isFollowing) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.source)
      statement.bindText(8, entity.shareLink)
    }
  }

  /**
   * IGNORE skips an id that is already staged instead of failing, so inputIds ["a", "a", "b"]
   * stages two rows.
   */
  private val __insertAdapterOfTempId: EntityInsertAdapter<TempId> = object : EntityInsertAdapter<TempId>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: TempId) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * Matches on artistId alone: the Artist's other fields play no part, and nothing is deleted when
   * no row has that id.
   */
  private val __deleteAdapterOfArtist: EntityDeleteOrUpdateAdapter<Artist> = object : EntityDeleteOrUpdateAdapter<Artist>() {
    protected override fun createQuery(): String = "DELETE FROM `Artist` WHERE `artistId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Artist) {
      statement.bindText(1, entity.artistId)
    }
  }

  public override suspend fun insertArtist(artist: Artist): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtist.insert(_connection, artist)
  }

  /**
   * The whole list is inserted inside one transaction, so a failure partway through leaves none of
   * the rows written.
   */
  public override suspend fun insertArtistsList(artists: List<Artist>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtist.insert(_connection, artists)
  }

  public override suspend fun insertArtistDetail(artistDetail: ArtistDetail): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtistDetail.insert(_connection, artistDetail)
  }

  public override suspend fun deleteArtist(artist: Artist): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfArtist.handle(_connection, artist)
  }

  public override suspend fun getArtist(artistId: String): Artist? {
    val _sql: String = "select * from artist where artistId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        // Reuses readArtists and keeps only the first row; an unknown id gives null.
        readArtists(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Columns are found by name, so the column order of select * doesn't matter. When step() returns
   * false there is no cached detail and the result is null.
   */
  public override suspend fun getArtistDetail(artistId: String): ArtistDetail? {
    val _sql: String = "select * from artistdetail where artistId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
        val _result: ArtistDetail?
        if (_stmt.step()) {
          val _tmpArtistId: String = _stmt.getText(_columnIndexOfArtistId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpSubtitle: String = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpPhoto: String = _stmt.getText(_columnIndexOfPhoto)
          val _tmpThumbnail: String = _stmt.getText(_columnIndexOfThumbnail)
          // isFollowing comes back as an integer, and any non-zero value counts as true.
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          val _tmpIsFollowing: Boolean = _tmp != 0
          val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
          val _tmpShareLink: String = _stmt.getText(_columnIndexOfShareLink)
          _result = ArtistDetail(_tmpArtistId,_tmpName,_tmpSubtitle,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing,_tmpSource,_tmpShareLink)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setArtistFollowedState(artistId: String, isFollowing: Boolean) {
    val _sql: String = "update artistdetail set isFollowing = ? where artistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in the order they appear in the SQL, flag first and then id, which
        // is not the order of the method's parameters.
        var _argIndex: Int = 1
        val _tmp: Int = if (isFollowing) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, artistId)
        // An UPDATE yields no rows, so step()'s return value is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flow watches the artist table and reads the list again after every write to it.
   */
  public override fun getUserArtistsFlow(): Flow<List<Artist>> = createFlow(__db, false, arrayOf("artist")) { _connection ->
    readUserArtists(_connection)
  }

  /**
   * Uses the same reader as the flow but runs it once.
   */
  public override suspend fun getUserArtistsList(): List<Artist> = performSuspending(__db, true, false) { _connection ->
    readUserArtists(_connection)
  }

  public override suspend fun getUserArtistsCount(): Int {
    val _sql: String = "select count(*) from artist"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // count(*) always yields one row; the else branch returning 0 only covers a statement that
        // yields none.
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
  }

  public override suspend fun getAllArtistIds(): List<String> {
    val _sql: String = "SELECT artistId FROM Artist"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          // Column 0 is artistId, the only column selected; an empty table gives an empty list.
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the whole batch in one transaction, with duplicates skipped by the IGNORE adapter.
   */
  public override suspend fun insertTempIds(tempIds: List<TempId>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTempId.insert(_connection, tempIds)
  }

  /**
   * Empties the shared TempId table. Any id left there would keep the matching artist, or the
   * matching album in AlbumDao, through the next sync's delete.
   */
  public override suspend fun deleteTempIds() {
    val _sql: String = "DELETE FROM TempId"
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
   * Example: if Artist holds a, b and c and TempId holds a and c, only b is deleted. If TempId is
   * empty, which is the case for an empty inputIds, NOT IN matches every row and all artists are
   * deleted.
   */
  public override suspend fun deleteItemsNotInTemp() {
    val _sql: String = "DELETE FROM Artist WHERE artistId NOT IN (SELECT id FROM TempId)"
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
   * Runs the interface's default body inside one transaction.
   */
  public override suspend fun deleteExtraIds(inputIds: List<String>) {
    // The insert, delete and clear run as one unit: their own transactional calls join this
    // transaction, and a failure in any of them rolls back all three.
    performInTransactionSuspending(__db) {
      // super@ArtistDao_Impl calls the interface's default body; calling this override instead
      // would recurse.
      super@ArtistDao_Impl.deleteExtraIds(inputIds)
    }
  }

  public companion object {
    /**
     * ArtistDao's queries use no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Shared by getUserArtistsList and getUserArtistsFlow; rows come in table order, the order
     * the artists were stored in.
     */
    private fun readUserArtists(_connection: SQLiteConnection): List<Artist> {
      // Prepared for each call and closed in finally even when reading a row throws.
      val _stmt: SQLiteStatement = _connection.prepare("select * from artist")
      try {
        return readArtists(_stmt)
      } finally {
        _stmt.close()
      }
    }

    /**
     * readArtists steps the statement to its end but does not close it; getArtist and
     * readUserArtists, which own the statement, close it themselves.
     */
    private fun readArtists(_stmt: SQLiteStatement): List<Artist> {
      // Each column index is looked up by name once, before the loop; a missing column throws.
      val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
      val _result: MutableList<Artist> = mutableListOf()
      // Adds one Artist per row until step() returns false, so no rows give an empty list.
      while (_stmt.step()) {
        val _tmpArtistId: String = _stmt.getText(_columnIndexOfArtistId)
        val _tmpName: String = _stmt.getText(_columnIndexOfName)
        val _tmpPhoto: String = _stmt.getText(_columnIndexOfPhoto)
        val _tmpThumbnail: String = _stmt.getText(_columnIndexOfThumbnail)
        val _tmp: Int = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
        val _tmpIsFollowing: Boolean = _tmp != 0
        _result.add(Artist(_tmpArtistId,_tmpName,_tmpPhoto,_tmpThumbnail,_tmpIsFollowing))
      }
      return _result
    }
  }
}
