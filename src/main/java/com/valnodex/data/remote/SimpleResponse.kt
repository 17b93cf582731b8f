/*
 * Gson body holding only an error code and an optional message.
 */
package com.valnodex.data.remote

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
    @SerializedName("error")
    var error: Int,

    @SerializedName("msg")
    var msg: String? = null
)
