/*
 * Reply with no payload, holding just the error code and an optional message, mapped by Gson.
 */
package com.valnodex.network

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
    @SerializedName("error") var error: Int,
    @SerializedName("msg") var msg: String? = null
)
