package com.valnodex.data.remote.requests

/**
 * The playlist id and the song ids are kept separate. Like ShazamFindTrackRequest, these fields
 * carry no SerializedName annotation.
 */
data class SongsInPlaylistRequest(
    val id: String,
    val songIds: List<String>
)
