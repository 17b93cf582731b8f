package com.valnodex.data.remote.responses

import md.b_2

/**
 * Reply to a password reset request. Unlike the other replies, the message here is declared
 * non-null.
 */
data class ForgotPasswordResponse(
    @b_2("error")
    val error: Int,
    @b_2("msg")
    val msg: String
)
