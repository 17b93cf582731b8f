/*
 * Wraps a single phone number, with no code or other field.
 */
package com.valnodex.data.remote.requests

data class VerifyPhoneNumberRequest(
    val phone:String
)
