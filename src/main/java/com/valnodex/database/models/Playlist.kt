/*
 * Room entity for the playlist table that is also Parcelable, so one playlist can be stored as a
 * row and passed between Android components. writeToParcel and CREATOR must list the fields in the
 * same order, and each Boolean travels as an Int of 1 or 0.
 */
package com.valnodex.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "playlist")
data class Playlist(
    @PrimaryKey
    @ColumnInfo(name = "playlist_id")
    var playlistId: String,

    @ColumnInfo(name = "playlist_title")
    var title: String,

    @ColumnInfo(name = "playlist_subtitle")
    var subtitle: String,

    @ColumnInfo(name = "playlist_photo")
    var photo: String,

    @ColumnInfo(name = "photo_thumbnail")
    var thumbnail: String,

    @ColumnInfo(name = "is_following")
    var isFollowing: Boolean,

    @ColumnInfo(name = "is_private")
    var isPrivate: Boolean,

    @ColumnInfo(name = "updated_at")
    var updatedAt: String,

    @ColumnInfo(name = "can_edit")
    var canEdit: Boolean,

    @ColumnInfo(name = "share_link")
    var shareLink: String,

    @Ignore
    var shouldUpdate: Boolean = true

) : Parcelable {

    /**
     * Room skips this field. It is computed once from playlistId's hash when the object is built,
     * so two ids can give the same value, and assigning a new playlistId later does not change it.
     */
    @Ignore
    var itemUniqueId: Long = playlistId.hashCode().toLong()

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(playlistId)
        writeString(title)
        writeString(subtitle)
        writeString(photo)
        writeString(thumbnail)
        writeInt(if (isFollowing) 1 else 0)
        writeInt(if (isPrivate) 1 else 0)
        writeString(updatedAt)
        writeInt(if (canEdit) 1 else 0)
        writeString(shareLink)
        // shouldUpdate is written even though Room skips it, so its value survives parceling.
        writeInt(if (shouldUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
            // Reads the fields in the order writeToParcel wrote them. itemUniqueId is never
            // written; the constructor computes it again from playlistId.
            override fun createFromParcel(parcel: Parcel) = Playlist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
        }
    }
}
