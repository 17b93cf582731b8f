/*
 * Carries one song's download state and file location; only isInCollection can be changed after
 * construction.
 */
package com.valnodex.data.local.models.song

data class SongSimpleDownloadInfo(
    val songId: String,
    val isDownloaded: Boolean,
    val title: String,
    val artists: String,
    val path: String,
    val fileName: String,
    val rowId: Long,
    var isInCollection: Boolean,
)
