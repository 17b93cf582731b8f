/*
 * Holds a device's app version, image, model, location, time and uuid as strings.
 */
package com.valnodex.data.remote.responses

data class DeviceInfo(
    val appVersion: String,
    val deviceImage: String,
    val deviceModel: String,
    val location: String,
    val time: String,
    val uuid: String
)
