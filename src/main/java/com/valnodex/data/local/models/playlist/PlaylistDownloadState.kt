/*
 * Room entity pairing a playlist id with an integer download state.
 */
package com.valnodex.data.local.models.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PlaylistDownloadState(
    @PrimaryKey val id: Int,
    val playlistId: String,
    val state: Int
)
