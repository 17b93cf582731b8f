/*
 * Room table of bare string ids, each unique as the primary key.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TempId(
    @PrimaryKey val id: String
)
