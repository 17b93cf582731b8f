/*
 * Defines a playlist that Room stores as a row and that can be passed between Android components
 * as a Parcelable. Only the constructor fields are stored and parceled, so a parceled copy gets
 * loading reset to false and itemUniqueId computed again. The companion provides the required
 * CREATOR and two factory methods, one for a new unsaved playlist and one for a placeholder.
 */
package com.valnodex.data.local.models.playlist

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class Playlist(
    @PrimaryKey var playlistId:String,
    var title:String,
    var subtitle:String,
    var photo:String,
    var thumbnail:String,
    var isFollowing:Boolean,
    var isPrivate: Boolean,
    var updatedAt:String,
    var canEdit:Boolean,
    var shareLink:String,
    var shouldUpdate:Boolean = true
) : Parcelable {

    @Ignore
    var loading = false

    /**
     * Computed once from playlistId at construction, so reassigning playlistId later leaves this
     * value unchanged.
     */
    @Ignore
    var itemUniqueId:Long = playlistId.hashCode().toLong()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, and each boolean is written as the int
     * 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playlistId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(photo)
        dest.writeString(thumbnail)
        dest.writeInt((if(isFollowing){1}else{0}))
        dest.writeInt((if(isPrivate){1}else{0}))
        dest.writeString(updatedAt)
        dest.writeInt((if(canEdit){1}else{0}))
        dest.writeString(shareLink)
        dest.writeInt((if(shouldUpdate){1}else{0}))
    }

    class Creator : Parcelable.Creator<Playlist> {
        /**
         * readString()!! throws if a string slot holds null, and any int other than 0 reads back
         * as true.
         */
        override fun createFromParcel(parcel: Parcel): Playlist = Playlist(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readString()!!,
            parcel.readInt()!=0,
            parcel.readString()!!,
            parcel.readInt()!=0,
        )

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = Creator()

        /**
         * Builds an editable playlist with id "-1" and shouldUpdate false, leaving the other text
         * fields blank.
         */
        fun addNewPlaylist(title: String): Playlist {
            return Playlist(
                playlistId = "-1",
                title = title,
                subtitle = "",
                photo = "",
                thumbnail = "",
                isFollowing = false,
                isPrivate = false,
                updatedAt = "",
                canEdit = true,
                shareLink = "",
                shouldUpdate = false,
            )
        }

        /**
         * Builds a non-editable placeholder that, unlike addNewPlaylist, keeps the default
         * shouldUpdate of true.
         */
        fun loading(): Playlist {
            return Playlist(
                playlistId = "",
                title = "",
                subtitle = "",
                photo = "",
                thumbnail = "",
                isFollowing = false,
                isPrivate = false,
                updatedAt = "",
                canEdit = false,
                shareLink = ""
            )
        }
    }
}
