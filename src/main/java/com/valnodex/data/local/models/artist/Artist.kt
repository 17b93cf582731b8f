/*
 * Room entity for an artist that also implements Parcelable by hand, so one object can be stored
 * in a local table and passed between Android components.
 */
package com.valnodex.data.local.models.artist

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class Artist(
    @PrimaryKey var artistId: String,

    var name: String,

    var photo: String,

    var thumbnail: String,

    var isFollowing: Boolean
) : Parcelable {

    // Stable list item id derived from the artist id
    @Ignore
    var itemUniqueId = artistId.hashCode().toLong()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artistId)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(thumbnail)
        // The Boolean travels as an int, 1 for following and 0 otherwise; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isFollowing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so changing either side
         * means changing both. Each !! throws if a string comes back null. itemUniqueId is not
         * parceled; the constructor recomputes it from artistId.
         */
        override fun createFromParcel(parcel: Parcel): Artist {
            return Artist(
                artistId = parcel.readString()!!,
                name = parcel.readString()!!,
                photo = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                isFollowing = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Artist?> = arrayOfNulls(size)
    }
}
