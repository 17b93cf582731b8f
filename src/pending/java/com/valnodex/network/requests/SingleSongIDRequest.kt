package com.valnodex.network.requests

import f7.SerializedName

/**
 * The explicit serialized name keeps the JSON key id even if the field is renamed.
 */
data class SingleSongIDRequest(
    @SerializedName("id")
    val id: String
)
