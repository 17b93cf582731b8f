/*
 * Room row tracking one download per item id, with its progress, failure and active state.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class DownloadList(
    @PrimaryKey val itemId: String,
    val title: String,
    val photo: String,
    var url: String ,
    var path: String = "",
    var requestId: Int,
    var groupId: Int? = null,
    var totalSize: Long = 0,
    var lastByte: Long = 0,
    var lastPercentage: String = "0",
    var isFailed:Boolean = false,
    var isActive: Boolean = true
) {
    /**
     * Ignored by Room, so it is false after every load.
     */
    @Ignore
    var isDownloading: Boolean = false
    /**
     * Not stored; it comes from itemId's hash, so two ids may share it.
     */
    @Ignore
    var itemUniqueId: Long = itemId.hashCode().toLong()
}
