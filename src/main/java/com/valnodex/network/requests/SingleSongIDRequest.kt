/*
 * Wraps a single song id, and Gson pins its JSON key to "id".
 */
package com.valnodex.network.requests

import com.google.gson.annotations.SerializedName

data class SingleSongIDRequest(
    @SerializedName("id")
    val id: String
)
