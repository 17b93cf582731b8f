package com.valnodex.data.remote.requests

import md.b_2

/**
 * Both old and new password travel together in one request.
 */
data class ChangePasswordRequest(
    @b_2("oldPassword")
    val oldPassword: String,
    @b_2("newPassword")
    val newPassword: String
)
