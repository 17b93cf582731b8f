/*
 * Pairs a song's fixed id and file path with its metadata, collection membership, play statistics
 * and an isDownloaded flag that starts false.
 */
package com.valnodex.database.models

data class SongDownloadInfo constructor(
        val songId: String,
        val path: String,
        var artistId: String,
        var albumId: String,
        var thumbnail: String,
        var photo: String,
        var duration: Long,
        var title: String,
        var artists: String,
        var stream: String,
        var isInCollection: Boolean,
        var lastPlayed: Long = 0,
        var playedCount: Int = 0,
        var isDownloaded: Boolean = false) {
}
