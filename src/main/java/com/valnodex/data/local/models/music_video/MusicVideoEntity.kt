/*
 * Room entity for a music video keyed by videoId that is also Parcelable, so one object can be
 * stored and passed between Android components; stream and download URLs and videoPath start null
 * until set.
 */
package com.valnodex.data.local.models.music_video

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the constructor properties.
 */
@Parcelize
@Entity
data class MusicVideoEntity(
    @PrimaryKey
    val videoId : String,
    val artistId:String,
    val artistName : String,
    val artists : String,
    val duration : Int,
    val explicit : Boolean,
    val photo : String,
    val releaseDate: String,
    val title : String,
    val type :String,
    var streamUrl : String? = null,
    var downloadUrl : String? = null,
    var isDownloading : Boolean = false,
    var isDownloaded: Boolean = false,
    var isInLibrary: Boolean = false,
    var download_at : Long = 0,
    var videoPath : String? = null
) : Parcelable{

    // UI-only state, neither stored nor parceled
    @IgnoredOnParcel
    @Ignore
    var loadingItem :Boolean = false

    /**
     * Because Room and Parcelize both skip it, progress is 0 on every instance loaded from the
     * database or unparceled.
     */
    @IgnoredOnParcel
    @Ignore
    var progress : Int = 0
}
