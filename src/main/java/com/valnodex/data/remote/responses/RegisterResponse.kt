package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Register reply: the free trial's end (seconds) and length in hours. Error defaults to 0 and
 * message to null when absent.
 */
data class RegisterResponse(
    @SerializedName("expireAt")
    val expireAt: Float,
    @SerializedName("freeTrialHours")
    val freeTrialHours: Int,
    @SerializedName("error")
    val error: Int = 0,
    @SerializedName("msg")
    val message: String? = null
)
