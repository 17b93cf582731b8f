/*
 * One file entry for a check: its filename and checksum string, both under same-named JSON keys.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class CheckFile(
    @SerializedName("filename")
    val filename: String,
    @SerializedName("checksum")
    val checksum: String,
)
