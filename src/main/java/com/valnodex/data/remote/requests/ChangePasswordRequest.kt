/*
 * Request body that carries the current and new password together, under JSON keys matching their
 * property names.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
