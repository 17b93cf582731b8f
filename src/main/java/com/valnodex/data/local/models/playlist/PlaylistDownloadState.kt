package com.valnodex.data.local.models.playlist

/**
 * Holds the download status of one playlist; the values of state are not defined here, only stored
 * as an Int.
 */
data class PlaylistDownloadState(
    val id: Int,
    val playlistId: String,
    val state: Int
)
