/*
 * Supplies Room with the SQL and binding that delete one Album row by its albumId; AlbumDao_Impl
 * calls it through handle for deleteAlbum(Album).
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.album.Album

@Suppress("ktlint:standard:max-line-length")
internal class AlbumDeleteAdapter : EntityDeleteOrUpdateAdapter<Album>() {
    override fun createQuery(): String = "DELETE FROM `Album` WHERE `albumId` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: Album,
    ) {
        statement.bindText(1, entity.albumId)
    }
}
