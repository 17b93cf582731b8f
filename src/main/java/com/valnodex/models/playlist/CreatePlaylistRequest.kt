package com.valnodex.models.playlist

import com.google.gson.annotations.SerializedName

// === REQUEST ===
data class CreatePlaylistRequest(
    @SerializedName("title") val title: String,
    @SerializedName("songIds") val songIds: List<String>
)
