/*
 * Holds one downloaded video's id, title, artists, file location and download time.
 */
package com.valnodex.data.local.models.music_video

data class SimpleDownloadedVideos(
    val videoId: String,
    val title: String,
    val artists: String,
    val path: String,
    val fileName: String,
    val download_at: Long
)
