/*
 * Credentials for registration; the fields are var, so unlike the other requests they can be
 * changed after construction.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email")
    var email:String,
    @SerializedName("password")
    var password:String
)
