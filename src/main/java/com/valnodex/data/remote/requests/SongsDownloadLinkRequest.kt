/*
 * Like the single-song link request, but a list of ids shares one quality format, one country and
 * an isStreaming flag.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class SongsDownloadLinkRequest(
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("qualityFormat")
    val qualityFormat: String,
    @SerializedName("isStreaming")
    val isStreaming: Boolean,
    @SerializedName("country")
    val country: String
)
