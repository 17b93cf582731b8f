package com.valnodex.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Generic envelope with error, msg and result fields; error defaults to 0 when absent from the
 * payload.
 */
class BaseResponse<T> {
    @b_2("error")
    var error: Int = 0

    @b_2("msg")
    var msg: String? = null

    @b_2("result")
    var result: T? = null


    companion object {
        /**
         * Builds an envelope locally, without a network call, from the given values.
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
