package com.valnodex.models.auth

import com.google.gson.annotations.SerializedName

// === REQUEST ===
data class ForgotPasswordRequest(
    @SerializedName("email") val email: String
)
