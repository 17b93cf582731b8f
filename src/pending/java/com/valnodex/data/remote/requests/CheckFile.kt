package com.valnodex.data.remote.requests

import md.b_2

/**
 * Each filename is paired with its own checksum in one entry.
 */
data class CheckFile(
    @b_2("filename")
    val filename: String,
    @b_2("checksum")
    val checksum: String,
)
