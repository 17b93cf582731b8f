package com.valnodex.data.remote.responses

import app.json.p_2
import md.b_2

/**
 * available is typed as String rather than Boolean, and song may be null.
 */
data class CheckFileResponse(
    @b_2("filename") val filename: String,
    @b_2("checksum") val checksum: String,
    @b_2("available") val available: String,
    @b_2("song") val song: p_2?
)
