package com.valnodex.data.remote.requests.login

import md.b_2

/**
 * The whole Device object is nested inside each login request.
 */
data class LoginRequest(
    @b_2("email") private var email: String,
    @b_2("password") private var password: String,
    @b_2("device") private var device: Device
)
