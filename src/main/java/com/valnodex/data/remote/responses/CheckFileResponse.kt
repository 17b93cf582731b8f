/*
 * Gson maps a file check result here; available arrives as a string, and song stays an unparsed
 * JsonElement that may be null.
 */
package com.valnodex.data.remote.responses

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CheckFileResponse(
    @SerializedName("filename") val filename: String,
    @SerializedName("checksum") val checksum: String,
    @SerializedName("available") val available: String,
    @SerializedName("song") val song: JsonElement?
)
