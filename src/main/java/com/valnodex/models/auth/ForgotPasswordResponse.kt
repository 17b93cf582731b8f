package com.valnodex.models.auth

import com.google.gson.annotations.SerializedName

// === RESPONSE ===
data class ForgotPasswordResponse(

    @SerializedName("error")
    val error: Int,

    @SerializedName("msg")
    val msg: String
)
