/*
 * Gson fills this from the JSON keys error, msg and devices; msg may be null.
 */
package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

data class DeviceInfoResponse (
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val message: String?,
    @SerializedName("devices")
    val devices:List<DeviceInfo>
)
