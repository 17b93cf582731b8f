/*
 * Gson maps a login reply onto one object: the token and its expiry, the licence expiry,
 * verification flags, the user's identity, and an error code with a message.
 */
package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * The verification flags are var, so callers can change them after parsing; error, message and
 * isAccountVerifiedForApp default to 0, null and null.
 */
data class LoginResponse(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("licenseExpireAt")
    val licenseExpireAt: Float,
    @SerializedName("usernameVerified")
    var usernameVerified: Boolean,
    @SerializedName("phoneVerified")
    var phoneVerified: Boolean,
    @SerializedName("tokenExpireAt")
    val tokenExpireAt: Float,
    @SerializedName("name")
    val name: String?,
    @SerializedName("username")
    val username: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("error")
    val error: Int = 0,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("isAccountVerifiedForApp")
    var isAccountVerifiedForApp: Boolean? = null
)
