/*
 * Request data carrying only the phone number that is to be verified.
 */
package com.valnodex.network.requests

data class VerifyPhoneNumberRequest(
    val phone : String
)
