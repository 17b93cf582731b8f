package com.valnodex.data.local.models

/**
 * Each artwork row links one stored image file path to the song identified by songId.
 */
data class Artwork(
    val id: Int,
    val songId: String,
    val path: String
)
