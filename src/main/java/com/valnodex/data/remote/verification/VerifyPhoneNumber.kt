/*
 * Gson-mapped phone verification reply with an error code, a resend value, an optional message and
 * the phone.
 */
package com.valnodex.data.remote.verification

import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumber(
    @SerializedName("error") val error: Int,
    @SerializedName("resend") val resend: Long,
    @SerializedName("msg") val msg: String?,
    @SerializedName("phone") val phone: String
)
