/*
 * Generic envelope that Gson fills from the error, msg and result JSON keys, pairing an integer
 * code and optional message with a typed payload.
 */
package com.valnodex.network

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {
    @SerializedName("error")
    var error: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("result")
    var result: T? = null


    companion object {
        /**
         * Builds an envelope in code, without parsing, and sets all three fields; unlike the
         * class's field, the message argument here is non-null.
         */
        fun <T> makeWithType(error: Int, mMsg: String, result: T): BaseResponse<T> {

            return BaseResponse<T>().apply {
                this.error = error
                this.msg = mMsg
                this.result = result
            }

        }

    }
}
