/*
 * Creates a playlist from a title and an initial list of song ids, both with explicit JSON keys.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class CreatePlaylistRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("songIds")
    val songIds: List<String>
)
