/*
 * Gson model of the user record in an authorization reply; each property reads the JSON key of the
 * same name.
 */
package com.valnodex.data.remote.responses.authorize

import com.google.gson.annotations.SerializedName

/**
 * licenseExpireAt, usernameVerified and phoneVerified have no defaults, so code that builds this
 * directly must supply them.
 */
data class AuthorizeUserInfo (
    @SerializedName("publicId") var publicId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("licenseExpireAt") var licenseExpireAt: Float,
    @SerializedName("usernameVerified") var usernameVerified: Boolean,
    @SerializedName("phoneVerified") var phoneVerified: Boolean,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("isAccountVerifiedForApp") var isAccountVerifiedForApp: Boolean? = null,
)
