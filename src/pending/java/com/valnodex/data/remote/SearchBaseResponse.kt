package com.valnodex.data.remote

import md.b_2

/**
 * error defaults to 0 and result may stay null, so a payload without these keys still yields an
 * instance.
 */
data class SearchBaseResponse<T>(
    @b_2("error")
    var error: Int = 0,

    @b_2("msg")
    var msg: String? = null,

    @b_2(alternate = ["result"], value = "results")
    var result: T? = null
)
