package com.valnodex.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Minimal envelope for calls that return no result.
 */
data class SimpleResponse(
    @b_2("error") var error: Int,
    @b_2("msg") var msg: String? = null
)
