/*
 * Request body that holds only the email address, sent under the JSON key email.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
