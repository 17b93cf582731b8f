package com.valnodex.data.local.dao

import androidx.room.d_2
import androidx.room.f_2
import androidx.room.h0_2
import com.valnodex.data.local.models.TempId
import com.valnodex.data.local.models.album.Album
import kotlinx.coroutines.flow.Flow
import n6.b_2
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the album table and the TempId staging table; every query runs
 * through i6.b_2.d on the given database handle, with the two trailing flags set to (false, true)
 * for writes and (true, false) for reads throughout this class.
 */
@Suppress("ktlint:standard:max-line-length")
class AlbumDao_Impl(
    __db: h0_2,
) : AlbumDao {
    private val __db: h0_2

    /**
     * Shared by insertAlbum and insertAlbumsList, so single and batch inserts use the same INSERT
     * OR REPLACE statement and bind order.
     */
    private val __insertAdapterOfAlbum: f_2<Album>

    /**
     * TempId inserts use INSERT OR IGNORE, so a duplicate id in a batch is skipped rather than
     * failing the whole call.
     */
    private val __insertAdapterOfTempId: f_2<TempId>

    private val __deleteAdapterOfAlbum: d_2<Album>

    private val __updateAdapterOfAlbum: d_2<Album>

    init {
        this.__db = __db
        this.__insertAdapterOfAlbum = AlbumInsertAdapter()
        this.__insertAdapterOfTempId = TempIdInsertAdapter()
        this.__deleteAdapterOfAlbum = AlbumDeleteAdapter()
        this.__updateAdapterOfAlbum = AlbumUpdateAdapter()
    }

    /**
     * An album whose albumId already exists is replaced in full, not merged field by field.
     */
    override suspend fun insertAlbum(album: Album) {
        i6.b_2.d(
            __db,
            { _connection ->
                this.__insertAdapterOfAlbum.insert(_connection, album)
            },
            false,
            true,
        )
    }

    /**
     * Deletes by key alone; an albumId with no matching row deletes nothing and raises no error.
     */
    override suspend fun deleteAlbum(albumId: String) {
        i6.b_2.d(
            __db,
            { _connection ->
                val _sql: String = "delete from album where albumId = ?"
                _connection.A1(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.g0(_argIndex, albumId)
                    _stmt.r1()
                }
            },
            false,
            true,
        )
    }

    override suspend fun deleteAlbum(album: Album) {
        i6.b_2.d(
            __db,
            { _connection ->
                this.__deleteAdapterOfAlbum.handle(_connection, album)
            },
            false,
            true,
        )
    }

    /**
     * Matches on albumId; if no row has that id, nothing is written and no row is inserted.
     */
    override suspend fun updateAlbum(album: Album) {
        i6.b_2.d(
            __db,
            { _connection ->
                this.__updateAdapterOfAlbum.handle(_connection, album)
            },
            false,
            true,
        )
    }

    /**
     * An empty list runs no statement; duplicate ids within the list leave the last one written.
     */
    override suspend fun insertAlbumsList(albums: List<Album>) {
        i6.b_2.d(
            __db,
            { _connection ->
                this.__insertAdapterOfAlbum.insert(_connection, albums)
            },
            false,
            true,
        )
    }

    override suspend fun getUserAlbumList(): List<Album> =
        i6.b_2.d(
            __db,
            { _connection ->
                readUserAlbumList(_connection)
            },
            true,
            false,
        )

    /**
     * Observes the "album" table, so any insert, update or delete on it re-runs readUserAlbumList
     * and emits a fresh list; writes to TempId alone do not trigger it.
     */
    override fun getUserAlbumFlow(): Flow<List<Album>> = f6.l_2.a(__db, arrayOf("album")) { _connection ->
        readUserAlbumList(_connection)
    }

    override suspend fun insertTempIds(tempIds: List<TempId>) {
        i6.b_2.d(
            __db,
            { _connection ->
                this.__insertAdapterOfTempId.insert(_connection, tempIds)
            },
            false,
            true,
        )
    }

    override suspend fun deleteTempIds() {
        i6.b_2.d(
            __db,
            { _connection ->
                deleteAllTempIds(_connection)
            },
            false,
            true,
        )
    }

    /**
     * The same query string is bound to both placeholders, so it is matched against title and
     * artist. Only the column is lowercased, so callers must pass a lowercase query: "rock"
     * matches "Rock Anthems", but "Rock" never matches anything. The '%' and '_' characters in the
     * query still act as LIKE wildcards.
     */
    override suspend fun searchWithQuery(query: String): List<Album> = i6.b_2.d(
        __db,
        { _connection ->
            val _sql: String =
                "SELECT * FROM album WHERE LOWER(albumTitle) LIKE '%' || ? || '%' OR LOWER(albumArtist) LIKE '%' || ? || '%'"
            _connection.A1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.g0(_argIndex, query)
                _argIndex = 2
                _stmt.g0(_argIndex, query)
                // Column positions are looked up by name rather than assumed, so the SELECT *
                // column order does not matter.
                val _columnIndexOfAlbumId: Int = i6.p_2.c(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = i6.p_2.c(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = i6.p_2.c(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = i6.p_2.c(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = i6.p_2.c(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = i6.p_2.c(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = i6.p_2.c(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = i6.p_2.c(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = i6.p_2.c(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                while (_stmt.r1()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.O0(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.O0(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.O0(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.O0(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.O0(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.O0(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.O0(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.O0(_columnIndexOfUpdatedAt)
                    val _tmpShouldUpdate: Boolean
                    val _tmp: Int
                    // shouldUpdate is stored as an integer; any non-zero value reads as true, zero
                    // as false.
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
        },
        true,
        false,
    )

    /**
     * Returns an empty list when the artist has no albums.
     */
    override suspend fun getArtistAlbums(artistId: String): List<Album> = i6.b_2.d(
        __db,
        { _connection ->
            val _sql: String = "select * from album where albumArtistId = ?"
            _connection.A1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.g0(_argIndex, artistId)
                val _columnIndexOfAlbumId: Int = i6.p_2.c(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = i6.p_2.c(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = i6.p_2.c(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = i6.p_2.c(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = i6.p_2.c(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = i6.p_2.c(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = i6.p_2.c(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = i6.p_2.c(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = i6.p_2.c(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                while (_stmt.r1()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.O0(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.O0(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.O0(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.O0(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.O0(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.O0(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.O0(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.O0(_columnIndexOfUpdatedAt)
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
        },
        true,
        false,
    )

    /**
     * albumId is the update and delete key, so at most one row is expected; if there are more,
     * only the first is read.
     */
    override suspend fun getAlbum(albumId: String): Album? = i6.b_2.d(
        __db,
        { _connection ->
            val _sql: String = "select * from album where albumId = ?"
            _connection.A1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.g0(_argIndex, albumId)
                val _columnIndexOfAlbumId: Int = i6.p_2.c(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = i6.p_2.c(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = i6.p_2.c(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = i6.p_2.c(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = i6.p_2.c(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = i6.p_2.c(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = i6.p_2.c(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = i6.p_2.c(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = i6.p_2.c(_stmt, "shouldUpdate")
                val _result: Album?
                if (_stmt.r1()) {
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.O0(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.O0(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.O0(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.O0(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.O0(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.O0(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.O0(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.O0(_columnIndexOfUpdatedAt)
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
                    _result = null
                }
                _result
            }
        },
        true,
        false,
    )

    override suspend fun getUserAlbumsCount(): Int = i6.b_2.d(
        __db,
        { _connection ->
            val _sql: String = "select count(*) from album"
            // count(*) always yields one row, so the zero fallback only guards a cursor with no
            // row.
            _connection.A1(_sql).use { _stmt ->
                val _result: Int
                if (_stmt.r1()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            }
        },
        true,
        false,
    )

    /**
     * Reads the single selected column by position 0, not by name.
     */
    override suspend fun getAllAlbumIds(): List<String> = i6.b_2.d(
        __db,
        { _connection ->
            val _sql: String = "SELECT albumId FROM Album"
            _connection.A1(_sql).use { _stmt ->
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.r1()) {
                    val _item: String
                    _item = _stmt.O0(0)
                    _result.add(_item)
                }
                _result
            }
        },
        true,
        false,
    )

    /**
     * Removes every album whose id was not staged into TempId, so TempId must be filled first via
     * insertTempIds. If TempId is empty, every album is deleted.
     */
    override suspend fun deleteItemsNotInTemp() {
        i6.b_2.d(
            __db,
            { _connection ->
                val _sql: String = "DELETE FROM Album WHERE albumId NOT IN (SELECT id FROM TempId)"
                _connection.A1(_sql).use { _stmt ->
                    _stmt.r1()
                }
            },
            false,
            true,
        )
    }

    /**
     * Running it as one transaction means no reader sees the table halfway through the default
     * body's steps.
     */
    override suspend fun deleteExtraIds(inputIds: List<String>) {
        // Runs the interface's default implementation inside one transaction.
        i6.b_2.c(__db) {
            super@AlbumDao_Impl.deleteExtraIds(inputIds)
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Shared by getUserAlbumList and getUserAlbumFlow so the one-shot read and the observed
         * read build Album rows in the same way.
         */
        private fun readUserAlbumList(_connection: b_2): List<Album> {
            val _sql: String = "select * from album"
            return _connection.A1(_sql).use { _stmt ->
                val _columnIndexOfAlbumId: Int = i6.p_2.c(_stmt, "albumId")
                val _columnIndexOfAlbumTitle: Int = i6.p_2.c(_stmt, "albumTitle")
                val _columnIndexOfAlbumArtist: Int = i6.p_2.c(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistId: Int = i6.p_2.c(_stmt, "albumArtistId")
                val _columnIndexOfPhoto: Int = i6.p_2.c(_stmt, "photo")
                val _columnIndexOfThumbnail: Int = i6.p_2.c(_stmt, "thumbnail")
                val _columnIndexOfReleaseAt: Int = i6.p_2.c(_stmt, "releaseAt")
                val _columnIndexOfUpdatedAt: Int = i6.p_2.c(_stmt, "updatedAt")
                val _columnIndexOfShouldUpdate: Int = i6.p_2.c(_stmt, "shouldUpdate")
                val _result: MutableList<Album> = mutableListOf()
                while (_stmt.r1()) {
                    val _item: Album
                    val _tmpAlbumId: String
                    _tmpAlbumId = _stmt.O0(_columnIndexOfAlbumId)
                    val _tmpAlbumTitle: String
                    _tmpAlbumTitle = _stmt.O0(_columnIndexOfAlbumTitle)
                    val _tmpAlbumArtist: String
                    _tmpAlbumArtist = _stmt.O0(_columnIndexOfAlbumArtist)
                    val _tmpAlbumArtistId: String
                    _tmpAlbumArtistId = _stmt.O0(_columnIndexOfAlbumArtistId)
                    val _tmpPhoto: String
                    _tmpPhoto = _stmt.O0(_columnIndexOfPhoto)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.O0(_columnIndexOfThumbnail)
                    val _tmpReleaseAt: String
                    _tmpReleaseAt = _stmt.O0(_columnIndexOfReleaseAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.O0(_columnIndexOfUpdatedAt)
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
         * Clears the staging table; call it after deleteItemsNotInTemp, or the next sync will mix
         * in stale ids.
         */
        private fun deleteAllTempIds(_connection: b_2) {
            val _sql: String = "DELETE FROM TempId"
            _connection.A1(_sql).use { _stmt ->
                _stmt.r1()
            }
        }
    }
}
