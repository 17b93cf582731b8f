package com.valnodex.data.local.models

/**
 * Wraps a single string identifier; two instances are equal whenever their ids match.
 */
data class TempId(
    val id: String
)
