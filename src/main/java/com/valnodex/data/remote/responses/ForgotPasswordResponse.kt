/*
 * Gson reads the JSON keys error and msg into this object.
 */
package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
)
