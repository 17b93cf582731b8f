/*
 * Holds a token string and a uuid string, compared by value as a data class.
 */
package com.valnodex.data.remote.requests

data class SendTokenRequest(
    val token: String,
    val uuid: String
)
