/*
 * Gson envelope for an authorization reply: an error code defaulting to 0, a message, and an
 * optional user record.
 */
package com.valnodex.data.remote.responses.authorize

import com.google.gson.annotations.SerializedName

data class AuthorizeUserResponse (
    @SerializedName("error") var error: Int = 0,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("result") var result: AuthorizeUserInfo? = null
)
