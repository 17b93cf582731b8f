/*
 * A Room entity keyed by songId that stores a downloaded song's path, file name and checksum along
 * with a copy of its metadata. Song.mapToDownloadInfo creates it.
 */
package com.valnodex.data.local.models.song

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SongDownloadInfo(
    @PrimaryKey val songId: String,
    var path: String,
    @ColumnInfo(defaultValue = "")
    var fileName: String,
    var artistId: String,
    var albumId: String,
    var thumbnail: String,
    var photo: String,
    var duration: Long,
    var title: String,
    var artists: String,
    var stream: String,
    var isInCollection: Boolean,
    var rowId: Long,
    var lastPlayed: Long = 0,
    var playedCount: Int = 0,
    var isDownloaded: Boolean = false,
    var checksum: String? = null,
)
