/*
 * Pairs a domain URL with a success count and a numeric score.
 */
package com.valnodex.data.remote.ping

data class EndpointResult(
    val domainUrl: String,
    val successCount: Int,
    val score: Double
)
