package com.valnodex.data.local.dao

import androidx.room.f_2
import com.valnodex.data.local.models.album.Album
import n6.d_2

@Suppress("ktlint:standard:max-line-length")
internal class AlbumInsertAdapter : f_2<Album>() {
    /**
     * REPLACE deletes the conflicting row and inserts anew, so a new insert overwrites every
     * column, including shouldUpdate.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Album` (`albumId`,`albumTitle`,`albumArtist`,`albumArtistId`,`photo`,`thumbnail`,`releaseAt`,`updatedAt`,`shouldUpdate`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: d_2,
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
        // The Boolean is stored as 1 or 0 to match the integer read-back in AlbumDao_Impl.
        val _tmp: Int = if (entity.shouldUpdate) 1 else 0
        statement.f(9, _tmp.toLong())
    }
}
