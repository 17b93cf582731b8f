/*
 * Gson-mapped reply holding an error code and the username and phone verification flags.
 */
package com.valnodex.data.remote.verification

import com.google.gson.annotations.SerializedName

data class VerificationStatus(
    @SerializedName("error") val error: Int,
    @SerializedName("usernameVerified") val usernameVerified: Boolean,
    @SerializedName("phoneVerified") val phoneVerified: Boolean
)
