package com.valnodex.data.remote.requests

/**
 * The playlist id and the song ids are kept separate. Like ShazamFindTrackRequest, these fields
 * carry no b_2 annotation.
 */
data class SongsInPlaylistRequest(
    val id: String,
    val songIds: List<String>
)
