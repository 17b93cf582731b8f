/*
 * Supplies the SQL and bindings that rewrite all nine columns of one Album row, located by its
 * albumId. UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.album.Album

@Suppress("ktlint:standard:max-line-length")
internal class AlbumUpdateAdapter : EntityDeleteOrUpdateAdapter<Album>() {
    override fun createQuery(): String = "UPDATE OR ABORT `Album` SET `albumId` = ?,`albumTitle` = ?,`albumArtist` = ?,`albumArtistId` = ?,`photo` = ?,`thumbnail` = ?,`releaseAt` = ?,`updatedAt` = ?,`shouldUpdate` = ? WHERE `albumId` = ?"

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
        val _tmp: Int = if (entity.shouldUpdate) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // Placeholder 10 is the WHERE key. Since it and placeholder 1 both come from
        // entity.albumId, the key is rewritten to itself, so this update cannot rename an album.
        statement.bindText(10, entity.albumId)
    }
}
