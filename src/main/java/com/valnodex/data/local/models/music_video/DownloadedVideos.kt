/*
 * Room entity for one downloaded video, keyed by videoId, holding where the file sits (path,
 * fileName), its track metadata, whether it is in the library, and when it was downloaded.
 */
package com.valnodex.data.local.models.music_video

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class; rows inserted without download_at
 * or isDownloaded get 0 and false.
 */
@Entity
data class DownloadedVideos (
    @PrimaryKey
    val videoId : String,
    var path : String,
    var fileName : String,
    val artistId: String,
    val artistName: String,
    val artists: String,
    val duration: Int,
    val explicit: Boolean,
    val photo: String,
    val releaseDate: String,
    val title: String,
    val type: String,
    var isInLibrary : Boolean,
    var download_at : Long = 0,
    var isDownloaded : Boolean = false
)
