/*
 * Room row storing one link string per item id.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Link(
    @PrimaryKey val itemId: String,
    val link: String
)
