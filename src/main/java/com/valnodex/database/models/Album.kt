/*
 * Holds one album's id, title, artist name and id, image paths, timestamps and update flag. It
 * writes them to a Parcel and rebuilds them from one in the same fixed field order.
 */
package com.valnodex.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore

data class Album(
    var albumId: String,
    var albumTitle: String,
    var albumArtist: String,
    var albumArtistId: String,
    var photo: String,
    var thumbnail: String,
    var releaseAt: String,
    var updatedAt: String,
    var shouldUpdate: Boolean = true
) : Parcelable {
    @Ignore
    var itemUniqueId = albumId.hashCode().toLong()

    /**
     * createFromParcel reads values back by position, so this write order and that read order must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumId)
        parcel.writeString(albumTitle)
        parcel.writeString(albumArtist)
        parcel.writeString(albumArtistId)
        parcel.writeString(photo)
        parcel.writeString(thumbnail)
        parcel.writeString(releaseAt)
        parcel.writeString(updatedAt)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (shouldUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                // Every string read is forced non-null, so a null in the Parcel throws here.
                return Album(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Album?> {
                return arrayOfNulls(size)
            }
        }
    }
}
