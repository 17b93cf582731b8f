/*
 * Bundles an email, a password and a Device into one request body, which Gson serializes with the
 * device as nested JSON.
 */
package com.valnodex.data.remote.requests.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email") private var email: String,
    @SerializedName("password") private var password: String,
    @SerializedName("device") private var device: Device
)
