/*
 * Immutable record of account, trial, licence and token fields.
 */
package com.valnodex.models

/**
 * Every expiry value is a Float, and verified is an Int, not a Boolean.
 */
data class Profile(
    val publicId: String,
    val trialExpireAt: Float,
    val trialDuration: String,
    val licenceExpireAt: Float,
    val token: String,
    val tokenExpireAt: Float,
    val username: String,
    val avatar: String,
    val name: String,
    val verified: Int
)
