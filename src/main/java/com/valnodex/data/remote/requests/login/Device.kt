/*
 * Holds device details that Gson serializes under name, uuid, model and os keys; the private
 * properties cannot be read by other Kotlin code.
 */
package com.valnodex.data.remote.requests.login

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("name") private var name: String,
    @SerializedName("uuid") private var uuid: String,
    @SerializedName("model") private var model: String,
    @SerializedName("os") private var os: String
)
