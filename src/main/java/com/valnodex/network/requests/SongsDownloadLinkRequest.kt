/*
 * Batch form of the single-song link request: many ids share one quality format, plus a streaming
 * flag.
 */
package com.valnodex.network.requests

import com.google.gson.annotations.SerializedName

data class SongsDownloadLinkRequest(
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("qualityFormat")
    val qualityFormat: String,
    @SerializedName("isStreaming")
    val isStreaming: Boolean
)
