/*
 * Request data pairing a phone number with the code to verify for it.
 */
package com.valnodex.network.requests

data class VerifyCodeRequest(
    val phone : String ,
    val code : String
)
