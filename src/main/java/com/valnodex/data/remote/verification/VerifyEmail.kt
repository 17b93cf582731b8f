/*
 * Gson-mapped email verification reply. The JSON key msg is exposed as message, and the other keys
 * keep their names.
 */
package com.valnodex.data.remote.verification

import com.google.gson.annotations.SerializedName

data class VerifyEmail(
    @SerializedName("error") val error: Int,
    @SerializedName("msg") val message: String?,
    @SerializedName("resend") val resend: Long,
    @SerializedName("username") val username: String
)
