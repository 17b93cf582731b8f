package com.valnodex.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope: error 0 means success, msg carries the server's text and result
 * the payload.
 */
class BaseResponse<T> {
    /**
     * A reply without an error field keeps 0, which reads as success.
     */
    @SerializedName("error")
    var error: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("result")
    var result: T? = null

}
