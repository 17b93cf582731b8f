/*
 * Holds the id, thumbnail, photo and updatedAt strings of a cover change.
 */
package com.valnodex.data.remote.responses

data class ChangeCoverResponse(
    val id: String,
    val thumbnail: String,
    val photo: String,
    val updatedAt: String
)
