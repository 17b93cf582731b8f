/*
 * Same error, msg and result envelope as BaseResponse, with each field filled by Gson from its
 * matching key.
 */
package com.valnodex.network

import com.google.gson.annotations.SerializedName

class SearchBaseResponse<T> {
    @SerializedName("error")
    var error: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("result")
    var result: T? = null


    companion object {

        /**
         * Sets only error and result; msg stays null because this factory takes no message.
         */
        fun <T> makeWithType(error: Int, result: T): SearchBaseResponse<T> {

            return SearchBaseResponse<T>().also {
                it.error = error
                it.result = result
            }
        }
    }
}
