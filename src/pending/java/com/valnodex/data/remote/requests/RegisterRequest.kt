package com.valnodex.data.remote.requests

import md.b_2

/**
 * Uses var, so fields stay mutable after construction, unlike the others.
 */
data class RegisterRequest(
    @b_2("email")
    var email:String,
    @b_2("password")
    var password:String
)
