/*
 * Pairs a playlist id with the new title to give it.
 */
package com.valnodex.network.requests

data class ChangePlaylistTitleRequest(
    val id: String,
    val title: String
)
