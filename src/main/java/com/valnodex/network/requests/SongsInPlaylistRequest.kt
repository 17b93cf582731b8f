/*
 * Request data holding one id together with a list of song ids.
 */
package com.valnodex.network.requests

data class SongsInPlaylistRequest(
    val id: String,
    val songIds: List<String>,
)
