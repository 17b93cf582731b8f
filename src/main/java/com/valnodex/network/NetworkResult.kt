/*
 * Tags an outcome as loading, failure or success, with an optional message and payload; callers
 * use the companion factories instead of setting the type themselves.
 */
package com.valnodex.network

class NetworkResult<T>(var type: ResultType, var msg: String?, var data: T?) {

    companion object {

        @JvmStatic
        fun <T> success(mss: String?, data: T): NetworkResult<T> {
            return NetworkResult(ResultType.SUCCESS, mss, data)
        }

        @JvmStatic
        fun <T> fail(mss: String?, data: T): NetworkResult<T> {
            return NetworkResult(ResultType.FAIL, mss, data)
        }

        /**
         * A loading result has neither a message nor data, so both stay null.
         */
        fun <T> loading(): NetworkResult<T> {
            return NetworkResult(ResultType.LOADING, null, null)
        }
    }


    enum class ResultType {
        LOADING, FAIL, SUCCESS
    }
}
