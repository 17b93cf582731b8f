/*
 * Immutable record of an updated cover: its id, thumbnail and photo strings, and update time.
 */
package com.valnodex.network

data class ChangeCoverResponse(
    val id: String,
    val thumbnail: String,
    val photo: String,
    val updatedAt: String
)
