/*
 * Room table row linking a song id to an artwork path, keyed by a generated integer.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Artwork(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val songId: String,
    val path: String
)
