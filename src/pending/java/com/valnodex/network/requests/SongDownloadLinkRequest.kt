package com.valnodex.network.requests

import f7.SerializedName

/**
 * qualityFormat is passed as a free string; nothing here restricts its values.
 */
data class SongDownloadLinkRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("qualityFormat")
    val qualityFormat: String
)
