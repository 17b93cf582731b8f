package com.valnodex.data.local.models

/**
 * Context value may be null when the context key needs no accompanying value.
 */
data class ListeningSession(
    val id: String,
    val songId: String,
    val contextKey: String,
    val contextValue: String?,
    val startedAt: Double,
    val listenedMs: Long,
)
