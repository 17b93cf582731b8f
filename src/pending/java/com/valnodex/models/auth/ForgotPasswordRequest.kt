package com.valnodex.models.auth

import f7.JsonField

// === REQUEST ===
data class ForgotPasswordRequest(
    @JsonField("email") val email: String
)
