package com.valnodex.data.remote

import md.b_2

/**
 * error has no default, so Kotlin callers must always supply it.
 */
data class SimpleResponse(
    @b_2("error")
    var error: Int,

    @b_2("msg")
    var msg: String? = null
)
