package com.valnodex.data.remote.requests

import md.b_2

/**
 * Sends the new title together with the song ids in one request.
 */
data class CreatePlaylistRequest(
    @b_2("title")
    val title: String,
    @b_2("songIds")
    val songIds: List<String>
)
