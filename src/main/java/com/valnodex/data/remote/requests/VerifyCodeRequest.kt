/*
 * Pairs a phone number with the code to be checked for it.
 */
package com.valnodex.data.remote.requests

data class VerifyCodeRequest(
    val phone:String,
    val code:String
)
