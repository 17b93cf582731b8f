package com.valnodex.data.remote.requests

/**
 * Every field is nullable and isrc defaults to null, so a caller can build this from a title and
 * artist alone. Unlike the sibling requests, no field here carries the SerializedName annotation.
 */
data class ShazamFindTrackRequest(
    val title: String?,
    val artist: String?,
    val isrc: String? = null
)
