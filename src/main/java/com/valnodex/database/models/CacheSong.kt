/*
 * Room entity holding one song row keyed by a caller-supplied integer id, with playlist and album
 * ids that default to empty strings.
 */
package com.valnodex.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class CacheSong(
    @PrimaryKey
    val id: Int,
    val withPlaylistId: String = "",
    val withAlbumId: String = "",
    @ColumnInfo
    var songId: String,
    @ColumnInfo
    var artistId: String,
    @ColumnInfo
    var albumId: String,
    @ColumnInfo
    var thumbnail: String,
    @ColumnInfo
    var photo: String,
    @ColumnInfo
    var duration: Long,
    @ColumnInfo
    var title: String,
    @ColumnInfo
    var artists: String,
    @ColumnInfo
    var stream: String
)
