package com.valnodex.data.local.models

/**
 * Download state is mutable so progress fields can be updated in place during transfer.
 */
data class DownloadList(
    val itemId: String,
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
    var isDownloading: Boolean = false
    /**
     * Derived once at construction from itemId's hash, so distinct itemIds can collide and later
     * itemId changes never update it.
     */
    var itemUniqueId: Long = itemId.hashCode().toLong()
}
