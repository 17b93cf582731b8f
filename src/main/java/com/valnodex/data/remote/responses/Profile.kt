/*
 * Holds a user profile: identifiers, a token, trial, licence and token expiry times, and two
 * verification flags.
 */
package com.valnodex.data.remote.responses

data class Profile (
    val publicId: String,
    val trialExpireAt: Float,
    val trialDuration: String,
    val licenceExpireAt: Float,
    val token: String,
    val tokenExpireAt: Float,
    val username: String,
    val avatar: String,
    val name: String,
    val phoneNumberVerified: Boolean,
    val emailVerified: Boolean
)
