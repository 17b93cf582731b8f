/*
 * Required status plus optional name, username, pair hash and expiry, each null when absent.
 */
package com.valnodex.data.remote.responses

data class TelegramBot(
    val status: String,
    val firstname: String? = null,
    val lastname: String? = null,
    val username: String? = null,
    val pairHash: String? = null,
    val pairExpireAt: String? = null
)
