package com.valnodex.data.local.models.artwork

/**
 * path stays null until a local file is recorded for this url. The `Artwork` table of the database
 * is com.valnodex.data.local.models.Artwork (id, songId, path); this older shape is not an entity.
 */
data class Artwork(
    val itemId : String,
    val url : String,
    var path : String? = null
)
