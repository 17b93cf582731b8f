/*
 * Supplies the SQL and bindings that write one Album row. INSERT OR REPLACE means a row hitting a
 * uniqueness conflict is deleted and rewritten instead of failing.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.album.Album

@Suppress("ktlint:standard:max-line-length")
internal class AlbumInsertAdapter : EntityInsertAdapter<Album>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Album` (`albumId`,`albumTitle`,`albumArtist`,`albumArtistId`,`photo`,`thumbnail`,`releaseAt`,`updatedAt`,`shouldUpdate`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: Album,
    ) {
        statement.bindText(1, entity.albumId)
        statement.bindText(2, entity.albumTitle)
        statement.bindText(3, entity.albumArtist)
        statement.bindText(4, entity.albumArtistId)
        statement.bindText(5, entity.photo)
        statement.bindText(6, entity.thumbnail)
        statement.bindText(7, entity.releaseAt)
        statement.bindText(8, entity.updatedAt)
        // The Boolean is stored as integer 1 or 0; readers in AlbumDao_Impl treat any nonzero
        // value as true.
        val _tmp: Int = if (entity.shouldUpdate) 1 else 0
        statement.bindLong(9, _tmp.toLong())
    }
}
