/*
 * Runs LikedSongsDao against a RoomDatabase. Inserts go through one adapter that replaces on
 * conflict, while the deletes and the existence check prepare their own statements. Both list
 * reads share readLikedSongs. Writes run in a writable transaction through performSuspending, and
 * the plain read runs on a read-only connection. getLikedSongsFlow gives the same read as a Flow
 * through createFlow, so writes made through this class reach its collectors. Each statement is
 * closed in a finally block.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.song.LikedSong
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LikedSongsDao_Impl(
  private val __db: RoomDatabase,
) : LikedSongsDao {
  /**
   * Text fields bind as text and duration as a Long, in the column order of the INSERT text. A row
   * whose key is already stored is replaced.
   */
  private val __insertAdapterOfLikedSong: EntityInsertAdapter<LikedSong> = object : EntityInsertAdapter<LikedSong>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LikedSong` (`songId`,`title`,`artists`,`artistId`,`albumId`,`photo`,`thumbnail`,`duration`,`stream`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LikedSong) {
      statement.bindText(1, entity.songId)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.artists)
      statement.bindText(4, entity.artistId)
      statement.bindText(5, entity.albumId)
      statement.bindText(6, entity.photo)
      statement.bindText(7, entity.thumbnail)
      statement.bindLong(8, entity.duration)
      statement.bindText(9, entity.stream)
    }
  }

  public override suspend fun insertNewSong(likedSong: LikedSong): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLikedSong.insert(_connection, likedSong)
  }

  /**
   * A single song and a list use the same adapter. The list goes in one transaction, so a failure
   * on any row undoes the earlier ones.
   */
  public override suspend fun insertNewSongs(likedSongs: List<LikedSong>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLikedSong.insert(_connection, likedSongs)
  }

  public override suspend fun isSongExist(songId: String): Boolean {
    val _sql: String = "select exists(select songId from likedsong where songId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        val _result: Boolean
        // exists yields one row holding 0 or 1, so the false branch is only a fallback.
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

  public override suspend fun deleteLikedSong(songId: String) {
    val _sql: String = "delete from likedsong where songId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        // Deleting a songId that is not liked changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearTable() {
    val _sql: String = "delete from likedsong"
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
   * Runs read-only and outside a transaction; the statement is prepared and closed inside
   * readLikedSongs.
   */
  public override suspend fun getLikedSongs(): List<LikedSong> = performSuspending(__db, true, false) { _connection ->
    readLikedSongs(_connection)
  }

  /**
   * The flow watches the likedsong table and reads the list again after every write to it.
   */
  public override fun getLikedSongsFlow(): Flow<List<LikedSong>> = createFlow(__db, false, arrayOf("likedsong")) { _connection ->
    readLikedSongs(_connection)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes a connection rather than a statement so that both the suspend read and the flow can
     * call it. It prepares, steps and closes its own statement, and returns an empty list for an
     * empty table.
     */
    private fun readLikedSongs(_connection: SQLiteConnection): List<LikedSong> {
      val _stmt: SQLiteStatement = _connection.prepare("select * from likedsong")
      try {
        // Column positions are found by name once, so a missing column throws before any row is
        // read.
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "stream")
        val _result: MutableList<LikedSong> = mutableListOf()
        while (_stmt.step()) {
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtists: String = _stmt.getText(_columnIndexOfArtists)
          val _tmpArtistId: String = _stmt.getText(_columnIndexOfArtistId)
          val _tmpAlbumId: String = _stmt.getText(_columnIndexOfAlbumId)
          val _tmpPhoto: String = _stmt.getText(_columnIndexOfPhoto)
          val _tmpThumbnail: String = _stmt.getText(_columnIndexOfThumbnail)
          // duration is the only non-text column and stays a Long.
          val _tmpDuration: Long = _stmt.getLong(_columnIndexOfDuration)
          val _tmpStream: String = _stmt.getText(_columnIndexOfStream)
          _result.add(LikedSong(_tmpSongId,_tmpTitle,_tmpArtists,_tmpArtistId,_tmpAlbumId,_tmpPhoto,_tmpThumbnail,_tmpDuration,_tmpStream))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
