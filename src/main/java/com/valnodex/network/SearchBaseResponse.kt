package com.valnodex.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same envelope shape as BaseResponse.
 */
class SearchBaseResponse<T> {
    @b_2("error")
    var error: Int = 0

    @b_2("msg")
    var msg: String? = null

    @b_2("result")
    var result: T? = null


    companion object {

        /**
         * Unlike BaseResponse, this leaves msg null.
         */
        fun <T> makeWithType(error: Int, result: T): SearchBaseResponse<T> {

            return SearchBaseResponse<T>().also {
                it.error = error
                it.result = result
            }
        }
    }
}
