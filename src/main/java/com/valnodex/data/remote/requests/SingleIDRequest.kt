/*
 * Wraps one id, which Gson serializes under the JSON key "id".
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class SingleIDRequest(
    @SerializedName("id")
    val id: String
)
