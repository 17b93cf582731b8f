package com.valnodex.data.remote.responses

import md.b_2

/**
 * Reply listing devices. The list is non-null while the message may be null, so callers can
 * iterate without a check.
 */
data class DeviceInfoResponse (
    @b_2("error")
    val error: Int,
    @b_2("msg")
    val message: String?,
    @b_2("devices")
    val devices:List<DeviceInfo>
)
