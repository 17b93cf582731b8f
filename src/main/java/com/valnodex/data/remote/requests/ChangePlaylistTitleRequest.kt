/*
 * Pairs a playlist id with the replacement title for that playlist.
 */
package com.valnodex.data.remote.requests

data class ChangePlaylistTitleRequest(
    val id: String,
    val title: String
)
