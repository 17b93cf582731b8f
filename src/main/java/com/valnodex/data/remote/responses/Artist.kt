/*
 * Holds an artist's id, name and a separate sourceId, all immutable.
 */
package com.valnodex.data.remote.responses

data class Artist(
    val id: String,
    val name: String,
    val sourceId: String
)
