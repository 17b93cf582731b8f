/*
 * Pairs one song id with a quality format and a country; each Gson key matches its property name.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class SongDownloadLinkRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("qualityFormat")
    val qualityFormat: String,
    @SerializedName("country")
    val country: String,
)
