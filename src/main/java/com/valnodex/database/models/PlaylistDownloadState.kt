/*
 * Room row in playlist_video_state pairing a playlist id with an integer download state.
 */
package com.valnodex.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist_video_state")
data class PlaylistDownloadState(
    @PrimaryKey val id: Int,
    val playlistId: String,
    val state: Int
)
