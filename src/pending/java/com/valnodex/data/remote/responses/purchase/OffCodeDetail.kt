package com.valnodex.data.remote.responses.purchase

import md.b_2

/**
 * Carries two message texts, msg and enMsg, beside a numeric error code.
 */
data class OffCodeDetail(
    @field:b_2("error")
    val error: Int,
    @field:b_2("msg")
    val msg: String,
    @field:b_2("enMsg")
    val enMsg: String,
    @field:b_2("percent")
    val percent: Int,
    @field:b_2("price")
    val price: Int
)
