package com.valnodex.data.local.dao

import androidx.room.d_2
import com.valnodex.data.local.models.album.Album

@Suppress("ktlint:standard:max-line-length")
internal class AlbumDeleteAdapter : d_2<Album>() {
    /**
     * Only albumId is bound, so the other fields of the passed Album are ignored.
     */
    override fun createQuery(): String = "DELETE FROM `Album` WHERE `albumId` = ?"

    override fun bind(
        statement: n6.d_2,
        entity: Album,
    ) {
        statement.g0(1, entity.albumId)
    }
}
