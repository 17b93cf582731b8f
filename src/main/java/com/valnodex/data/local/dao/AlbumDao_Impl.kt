/*
 * Maps the album table and the TempId table to suspend calls through Room's SQLite driver API.
 * Each DAO method hands a lambda to a Room helper, which supplies a SQLiteConnection on which SQL
 * is prepared, parameters are bound starting at index 1, and the statement is stepped.
 * Whole-entity writes go through the four adapters built in init, while id-based deletes, counts
 * and selects are written out by hand. Every Album returned is built by looking up nine column
 * indexes by name once, then copying each row's text columns plus a 0/1 shouldUpdate flag. TempId
 * is a staging set of ids: after it is filled, deleteItemsNotInTemp drops every album whose id is
 * not in it, and deleteTempIds empties it.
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
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.album.Album
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the album table and the TempId staging table; every query runs
 * through performSuspending on the given database handle, with the two trailing flags set to (false, true)
 * for writes and (true, false) for reads throughout this class.
 */
@Suppress("ktlint:standard:max-line-length")
class AlbumDao_Impl(
    __db: RoomDatabase,
) : AlbumDao {
    /**
     * The one database handle passed to performSuspending, createFlow and
     * performInTransactionSuspending; Room obtains every connection from it.
     */
    private val __db: RoomDatabase

    /**
     * Writes whole Album rows with INSERT OR REPLACE; it is created once in init and reused by
     * insertAlbum and insertAlbumsList.
     */
    private val __insertAdapterOfAlbum: EntityInsertAdapter<Album>

    /**
     * Writes TempId rows with INSERT OR IGNORE, so a row that would break a uniqueness rule is
     * skipped rather than aborting insertTempIds.
     */
    private val __insertAdapterOfTempId: EntityInsertAdapter<TempId>

    /**
     * Deletes by the entity's albumId alone; the other Album fields play no part in choosing the
     * row.
     */
    private val __deleteAdapterOfAlbum: EntityDeleteOrUpdateAdapter<Album>

    /**
     * Rewrites every column of the row whose albumId equals the entity's albumId.
     */
    private val __updateAdapterOfAlbum: EntityDeleteOrUpdateAdapter<Album>

    init {
        this.__db = __db
        this.__insertAdapterOfAlbum = AlbumInsertAdapter()
        this.__insertAdapterOfTempId = TempIdInsertAdapter()
        this.__deleteAdapterOfAlbum = AlbumDeleteAdapter()
        this.__updateAdapterOfAlbum = AlbumUpdateAdapter()
    }

    /**
     * Runs as a write inside a transaction (isReadOnly false, inTransaction true); a row that
     * conflicts on a unique key is replaced, not rejected.
     */
    override suspend fun insertAlbum(album: Album) {
        performSuspending(__db, false, true) { _connection ->
                this.__insertAdapterOfAlbum.insert(_connection, album)
            }
    }

    /**
     * Deletes by a bare id without needing a full Album; an id with no matching row deletes
     * nothing and raises no error.
     */
    override suspend fun deleteAlbum(albumId: String) {
        performSuspending(__db, false, true) { _connection ->
                val _sql: String = "delete from album where albumId = ?"
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, albumId)
                    _stmt.step()
                }
            }
    }

    /**
     * Has the same effect as the id-based overload but takes the entity, whose albumId alone picks
     * the row.
     */
    override suspend fun deleteAlbum(album: Album) {
        performSuspending(__db, false, true) { _connection ->
                this.__deleteAdapterOfAlbum.handle(_connection, album)
            }
    }

    /**
     * An album whose albumId has no row changes nothing and raises no error; this update never
     * inserts.
     */
    override suspend fun updateAlbum(album: Album) {
        performSuspending(__db, false, true) { _connection ->
                this.__updateAdapterOfAlbum.handle(_connection, album)
            }
    }

    /**
     * The adapter binds and steps once per element on one connection, all inside one transaction,
     * so if a later element throws, the earlier ones are rolled back too. An empty list writes
     * nothing.
     */
    override suspend fun insertAlbumsList(albums: List<Album>) {
        performSuspending(__db, false, true) { _connection ->
                this.__insertAdapterOfAlbum.insert(_connection, albums)
            }
    }

    /**
     * Read-only and outside a transaction. It returns every album row in whatever order SQLite
     * yields them, since the query has no ORDER BY, and an empty list when the table is empty.
     */
    override suspend fun getUserAlbumList(): List<Album> =
        performSuspending(__db, true, false) { _connection ->
                readUserAlbumList(_connection)
            }

    /**
     * A cold Flow that runs readUserAlbumList when collected and again each time Room reports the
     * album table as changed, so the inserts, updates and deletes above each trigger a fresh full
     * list.
     */
    override fun getUserAlbumFlow(): Flow<List<Album>> = createFlow(__db, false, arrayOf("album")) { _connection ->
        readUserAlbumList(_connection)
    }

    /**
     * Staging step: each id becomes a TempId row, and the set built here is what
     * deleteItemsNotInTemp keeps.
     */
    override suspend fun insertTempIds(tempIds: List<TempId>) {
        performSuspending(__db, false, true) { _connection ->
                this.__insertAdapterOfTempId.insert(_connection, tempIds)
            }
    }

    /**
     * Empties the staging table in a write transaction; albums are untouched.
     */
    override suspend fun deleteTempIds() {
        performSuspending(__db, false, true) { _connection ->
                deleteAllTempIds(_connection)
            }
    }

    /**
     * Substring search over title and artist. With query "abb", both placeholders receive "abb",
     * so each pattern becomes '%abb%', and a row matches when either lowered column contains it.
     * The query itself is not lowered here; SQLite's LIKE ignores case for ASCII letters by
     * default, and any % or _ inside query keeps its wildcard meaning.
     */
    override suspend fun searchWithQuery(query: String): List<Album> = performSuspending(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM album WHERE LOWER(albumTitle) LIKE '%' || ? || '%' OR LOWER(albumArtist) LIKE '%' || ? || '%'"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, query)
                // The second placeholder takes the same text: one copy feeds the title test and
                // one the artist test.
                _argIndex = 2
                _stmt.bindText(_argIndex, query)
                // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow
                // throws when the result lacks a column, so a schema missing any of these nine
                // fails before any row is read.
                val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = getColumnIndexOrThrow(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = getColumnIndexOrThrow(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = getColumnIndexOrThrow(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                // step() returns true while a row is available; when no row matches, the result
                // stays empty.
                while (_stmt.step()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.getText(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.getText(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.getText(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.getText(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpShouldUpdate: Boolean
                    val _tmp: Int
                    // SQLite keeps the flag as an integer: 0 becomes false and any other value
                    // true, mirroring the 1/0 written by the adapters.
                    _tmp = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
                    _tmpShouldUpdate = _tmp != 0
                    _item =
                        Album(
                            albumId = _tmpAlbumId,
                            albumTitle = _tmpAlbumTitle,
                            albumArtist = _tmpAlbumArtist,
                            albumArtistId = _tmpAlbumArtistId,
                            photo = _tmpPhoto,
                            thumbnail = _tmpThumbnail,
                            releaseAt = _tmpReleaseAt,
                            updatedAt = _tmpUpdatedAt,
                            shouldUpdate = _tmpShouldUpdate,
                        )
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * This is an exact match on albumArtistId, not a LIKE, so artistId must equal the stored text.
     * Rows are mapped the same way as in searchWithQuery.
     */
    override suspend fun getArtistAlbums(artistId: String): List<Album> = performSuspending(__db, true, false) { _connection ->
            val _sql: String = "select * from album where albumArtistId = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, artistId)
                val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = getColumnIndexOrThrow(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = getColumnIndexOrThrow(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = getColumnIndexOrThrow(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.getText(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.getText(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.getText(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.getText(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpShouldUpdate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
                    _tmpShouldUpdate = _tmp != 0
                    _item =
                        Album(
                            albumId = _tmpAlbumId,
                            albumTitle = _tmpAlbumTitle,
                            albumArtist = _tmpAlbumArtist,
                            albumArtistId = _tmpAlbumArtistId,
                            photo = _tmpPhoto,
                            thumbnail = _tmpThumbnail,
                            releaseAt = _tmpReleaseAt,
                            updatedAt = _tmpUpdatedAt,
                            shouldUpdate = _tmpShouldUpdate,
                        )
                    _result.add(_item)
                }
                _result
            }
        }

    override suspend fun getAlbum(albumId: String): Album? = performSuspending(__db, true, false) { _connection ->
            val _sql: String = "select * from album where albumId = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, albumId)
                val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = getColumnIndexOrThrow(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = getColumnIndexOrThrow(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = getColumnIndexOrThrow(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
                // Only the first matching row is read; any others are ignored.
                val _result: Album?
                if (_stmt.step()) {
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.getText(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.getText(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.getText(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.getText(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpShouldUpdate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
                    _tmpShouldUpdate = _tmp != 0
                    _result =
                        Album(
                            albumId = _tmpAlbumId,
                            albumTitle = _tmpAlbumTitle,
                            albumArtist = _tmpAlbumArtist,
                            albumArtistId = _tmpAlbumArtistId,
                            photo = _tmpPhoto,
                            thumbnail = _tmpThumbnail,
                            releaseAt = _tmpReleaseAt,
                            updatedAt = _tmpUpdatedAt,
                            shouldUpdate = _tmpShouldUpdate,
                        )
                } else {
                    // No row exists for this id.
                    _result = null
                }
                _result
            }
        }

    /**
     * count(*) always yields exactly one row, so column 0 holds the answer, which is 0 for an
     * empty table.
     */
    override suspend fun getUserAlbumsCount(): Int = performSuspending(__db, true, false) { _connection ->
            val _sql: String = "select count(*) from album"
            _connection.prepare(_sql).use { _stmt ->
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    // Reached only if step() finds no row, which count(*) does not produce; 0
                    // keeps the return type non-null.
                    _result = 0
                }
                _result
            }
        }

    /**
     * Table names are case-insensitive in SQLite, so Album here is the same table as album
     * elsewhere. With one selected column, each id sits at index 0.
     */
    override suspend fun getAllAlbumIds(): List<String> = performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT albumId FROM Album"
            _connection.prepare(_sql).use { _stmt ->
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * Removes every album whose id is absent from TempId. For example, with albums a, b and c and
     * TempId holding a and c, only a and c remain. With TempId empty, the subquery yields nothing
     * and every album is deleted, so TempId must be filled first.
     */
    override suspend fun deleteItemsNotInTemp() {
        performSuspending(__db, false, true) { _connection ->
                val _sql: String = "DELETE FROM Album WHERE albumId NOT IN (SELECT id FROM TempId)"
                _connection.prepare(_sql).use { _stmt ->
                    _stmt.step()
                }
            }
    }

    override suspend fun deleteExtraIds(inputIds: List<String>) {
        // Runs the interface's default implementation inside one transaction.
        performInTransactionSuspending(__db) {
            // An exception from the default body propagates out of this block and rolls back the
            // writes it made, so its steps commit together or not at all.
            super@AlbumDao_Impl.deleteExtraIds(inputIds)
        }
    }

    /**
     * Helpers shared by several methods; each works on a connection the caller has already
     * obtained.
     */
    companion object {
        /**
         * No TypeConverter is needed, because every Album column maps to text or to an integer
         * flag.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Shared by getUserAlbumList and getUserAlbumFlow, so the one-shot read and the observed
         * read map rows identically. use closes the statement even when mapping throws.
         */
        private fun readUserAlbumList(_connection: SQLiteConnection): List<Album> {
            val _sql: String = "select * from album"
            return _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = getColumnIndexOrThrow(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = getColumnIndexOrThrow(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = getColumnIndexOrThrow(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = getColumnIndexOrThrow(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.getText(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.getText(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.getText(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.getText(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpShouldUpdate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfShouldUpdate).toInt()
                    _tmpShouldUpdate = _tmp != 0
                    _item =
                        Album(
                            albumId = _tmpAlbumId,
                            albumTitle = _tmpAlbumTitle,
                            albumArtist = _tmpAlbumArtist,
                            albumArtistId = _tmpAlbumArtistId,
                            photo = _tmpPhoto,
                            thumbnail = _tmpThumbnail,
                            releaseAt = _tmpReleaseAt,
                            updatedAt = _tmpUpdatedAt,
                            shouldUpdate = _tmpShouldUpdate,
                        )
                    _result.add(_item)
                }
                _result
            }
        }

        /**
         * Used by deleteTempIds. A DELETE without WHERE clears every staged id and leaves the
         * album table alone.
         */
        private fun deleteAllTempIds(_connection: SQLiteConnection) {
            val _sql: String = "DELETE FROM TempId"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }
}
