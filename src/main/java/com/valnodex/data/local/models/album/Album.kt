/*
 * Room entity for an album row, keyed by albumId, which can also be passed as a Parcelable;
 * shouldUpdate defaults to true.
 */
package com.valnodex.data.local.models.album

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Album(
    @PrimaryKey var albumId: String,
    var albumTitle: String,
    var albumArtist: String,
    var albumArtistId: String,
    var photo: String,
    var thumbnail: String,
    var releaseAt: String,
    var updatedAt: String,
    var shouldUpdate: Boolean = true
) : Parcelable {

    /**
     * Excluded from both the table and the parcel, so it is recomputed from albumId on each
     * construction and does not follow later albumId changes.
     */
    @IgnoredOnParcel
    @Ignore
    var itemUniqueId = albumId.hashCode().toLong()
}
