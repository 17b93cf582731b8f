/*
 * Defines one Room row per song in to_download, with download progress and status fields that
 * callers can change in place.
 */
package com.valnodex.database.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "to_download")
data class ToDownload(
    @PrimaryKey
    val songId: String,
    val title: String,
    val photo: String,
    var url: String,
    var path: String = "",
    var requestId: Int? = null,
    var groupId: Int? = null,
    var totalSize: Long = 0,
    var lastByte: Long = 0,
    var lastPercentage: String = "0",
    var isFailed: Boolean = false,
    var isActive: Boolean = true
) {
    @Ignore
    var isDownloading: Boolean = false
    /**
     * Set from songId.hashCode when the object is built and stored as a column, so equal ids give
     * equal values but different ids can collide.
     */
    var itemUniqueId: Long = songId.hashCode().toLong()
}
