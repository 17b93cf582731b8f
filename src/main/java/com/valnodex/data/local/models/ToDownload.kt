/*
 * Room entity for one queued download, keyed by itemId, holding its url, path, progress and
 * failure state. The @Ignore fields are never stored and are rebuilt whenever a row is loaded.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class ToDownload(
    @PrimaryKey val itemId: String,
    val title: String,
    val photo: String,
    var url: String,
    var path: String = "",
    var requestId: Int,
    var groupId: Int? = null,
    var totalSize: Long = 0,
    var lastByte: Long = 0,
    var lastPercentage: String = "0",
    var isFailed: Boolean = false,
    var isActive: Boolean = true
){
    @Ignore
    var cachedCover : String? = null

    @Ignore
    var isDownloading = false

    /**
     * Recomputed from itemId's hash each time an object is built, so distinct ids may collide.
     */
    @Ignore
    var itemUniqueId = itemId.hashCode().toLong()

}
