package com.valnodex.data.local.dao

import androidx.room.d_2
import com.valnodex.data.local.models.album.Album

@Suppress("ktlint:standard:max-line-length")
internal class AlbumUpdateAdapter : d_2<Album>() {
    /**
     * OR ABORT makes a constraint conflict fail this statement. Setting albumId to the same value
     * as the WHERE key leaves the id unchanged.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `Album` SET `albumId` = ?,`albumTitle` = ?,`albumArtist` = ?,`albumArtistId` = ?,`photo` = ?,`thumbnail` = ?,`releaseAt` = ?,`updatedAt` = ?,`shouldUpdate` = ? WHERE `albumId` = ?"

    override fun bind(
        statement: n6.d_2,
        entity: Album,
    ) {
        statement.g0(1, entity.albumId)
        statement.g0(2, entity.albumTitle)
        statement.g0(3, entity.albumArtist)
        statement.g0(4, entity.albumArtistId)
        statement.g0(5, entity.photo)
        statement.g0(6, entity.thumbnail)
        statement.g0(7, entity.releaseAt)
        statement.g0(8, entity.updatedAt)
        val _tmp: Int = if (entity.shouldUpdate) 1 else 0
        statement.f(9, _tmp.toLong())
        // Slot 10 is the WHERE key; it reuses albumId, so an update can never move a row to a new
        // id.
        statement.g0(10, entity.albumId)
    }
}
