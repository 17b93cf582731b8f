package com.valnodex.data.remote.requests

import md.b_2

/**
 * One qualityFormat, one isStreaming flag and one country apply to every id in the list. Ids
 * cannot have different settings within a single request.
 */
data class SongsDownloadLinkRequest(
    @b_2("ids")
    val ids: List<String>,
    @b_2("qualityFormat")
    val qualityFormat: String,
    @b_2("isStreaming")
    val isStreaming: Boolean,
    @b_2("country")
    val country: String
)
