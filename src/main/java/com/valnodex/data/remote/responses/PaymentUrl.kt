/*
 * Gson reads error, msg and url here; msg and url may be null.
 */
package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

data class PaymentUrl(
    @SerializedName("error")
    var error: Int = 0,
    @SerializedName("msg")
    var message: String?,
    @SerializedName("url")
    var url: String?
)
