/*
 * Generic Gson envelope with an error code, an optional message and a payload read from either the
 * "results" or the "result" key.
 */
package com.valnodex.data.remote

import com.google.gson.annotations.SerializedName

data class SearchBaseResponse<T>(
    @SerializedName("error")
    var error: Int = 0,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName(alternate = ["result"], value = "results")
    var result: T? = null
)
