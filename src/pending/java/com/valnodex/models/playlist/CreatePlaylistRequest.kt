package com.valnodex.models.playlist

import f7.JsonField

// === REQUEST ===
data class CreatePlaylistRequest(
    @JsonField("title") val title: String,
    @JsonField("songIds") val songIds: List<String>
)
