package com.valnodex.data.remote.requests

import md.b_2

/**
 * Single-song form of SongsDownloadLinkRequest. It has no isStreaming flag, and all three fields
 * are required.
 */
data class SongDownloadLinkRequest(
    @b_2("id")
    val id: String,
    @b_2("qualityFormat")
    val qualityFormat: String,
    @b_2("country")
    val country: String,
)
