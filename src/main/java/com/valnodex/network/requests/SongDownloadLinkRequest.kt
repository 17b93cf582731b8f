/*
 * Asks for one song's link in the given quality format string.
 */
package com.valnodex.network.requests

import com.google.gson.annotations.SerializedName

data class SongDownloadLinkRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("qualityFormat")
    val qualityFormat: String
)
