package com.valnodex.data.local.models.artwork

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * path stays null until a local file is recorded for this url.
 */
@Entity(tableName = "Artwork")
data class Artwork(
    @PrimaryKey val itemId : String,
    val url : String,
    var path : String? = null
)
