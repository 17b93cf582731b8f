package com.valnodex.data.remote.requests

import md.b_2

/**
 * Carries only the email address, with no other fields.
 */
data class ForgotPasswordRequest(
    @b_2("email")
    val email: String
)
