package com.valnodex.data.remote.requests.login

import md.b_2

/**
 * Fields are private, so outside code can set them only through the constructor.
 */
data class Device(
    @b_2("name") private var name: String,
    @b_2("uuid") private var uuid: String,
    @b_2("model") private var model: String,
    @b_2("os") private var os: String
)
