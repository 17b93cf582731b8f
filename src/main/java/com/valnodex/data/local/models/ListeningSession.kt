/*
 * Room row recording a song's listened time and start value, with an optional context value.
 */
package com.valnodex.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ListeningSession(
    @PrimaryKey val id: String,
    val songId: String,
    val contextKey: String,
    val contextValue: String?,
    val startedAt: Double,
    val listenedMs: Long,
)
