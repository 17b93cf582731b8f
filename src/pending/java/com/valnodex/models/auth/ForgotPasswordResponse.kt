package com.valnodex.models.auth

import f7.JsonField

// === RESPONSE ===
data class ForgotPasswordResponse(

    @JsonField("error")
    val error: Int,

    @JsonField("msg")
    val msg: String
)
