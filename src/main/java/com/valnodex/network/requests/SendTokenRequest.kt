/*
 * Body for the account/oneSignalToken call, pairing a token with a uuid.
 */
package com.valnodex.network.requests

data class SendTokenRequest(
    val token: String,
    val uuid: String
)
