/*
 * Holds one artist's id, name, image paths and follow state. It writes them to a Parcel and
 * rebuilds them from one in one fixed positional order.
 */
package com.valnodex.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore

data class Artist(
    var artistId: String,
    var name: String,
    var photo: String,
    var thumbnail: String,
    var isFollowing: Boolean
) : Parcelable {
    @Ignore
    var itemUniqueId = artistId.hashCode().toLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artistId)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(thumbnail)
        // Follow state goes in as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isFollowing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Artist> {
            override fun createFromParcel(parcel: Parcel): Artist {
                // Strings must be read in the same order writeToParcel wrote them, and a null read
                // throws.
                return Artist(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Artist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
