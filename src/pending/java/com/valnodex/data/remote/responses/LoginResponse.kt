package com.valnodex.data.remote.responses

import md.b_2

/**
 * Login reply. Error defaults to 0 and message to null when absent. The verification flags are
 * var, so they can be updated after parsing. A null isAccountVerifiedForApp means the value was
 * not received.
 */
data class LoginResponse(
    @b_2("avatar")
    val avatar: String?,
    @b_2("licenseExpireAt")
    val licenseExpireAt: Float,
    @b_2("usernameVerified")
    var usernameVerified: Boolean,
    @b_2("phoneVerified")
    var phoneVerified: Boolean,
    @b_2("tokenExpireAt")
    val tokenExpireAt: Float,
    @b_2("name")
    val name: String?,
    @b_2("username")
    val username: String,
    @b_2("token")
    val token: String,
    @b_2("publicId")
    val publicId: String,
    @b_2("error")
    val error: Int = 0,
    @b_2("msg")
    val message: String? = null,
    @b_2("isAccountVerifiedForApp")
    var isAccountVerifiedForApp: Boolean? = null
)
