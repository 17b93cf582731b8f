/*
 * Holds a track's ids, artwork, duration, title, artists, stream and play statistics, and passes
 * it between Android components as a Parcelable: writeToParcel writes the eleven constructor
 * values in a fixed order, and CREATOR reads them back in that same order.
 */
package com.valnodex.database.models

import android.os.Parcel
import android.os.Parcelable

data class Song(
        var songId: String,
        var artistId: String,
        var albumId: String,
        var thumbnail: String,
        var photo: String,
        var duration: Long,
        var title: String,
        var artists: String,
        var stream: String,
        var lastPlayed: Long = 0,
        var playedCount: Int = 0
) : Parcelable {
    /**
     * Computed once at construction from the hash of songId, so reassigning songId later leaves
     * this value unchanged.
     */
    var itemUniqueId: Long = songId.hashCode().toLong()

    /**
     * This and the other body fields down to isPlaying are not parceled and are left out of the
     * generated equals and hashCode; they start at their defaults after copy or unparceling.
     */
    var songPath = ""

    var isDownloading = false

    var isItDownloaded = false

    var isSelected = false

    var isPlaying = false

    /**
     * Unlike equals, this matches on songId alone, so two copies with different titles or play
     * counts still compare true.
     */
    fun compare(other: Song): Boolean {
        return songId == other.songId
    }

    companion object {
        /**
         * Play statistics are not carried over: lastPlayed and playedCount start at 0.
         */
        fun fromLikedSong(song: LikedSong) = song.run {
            Song(
                    songId, artistId, albumId, thumbnail, photo, duration, title, artists, stream, 0,
                    0
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // Reads in the same order writeToParcel writes; a null string in the Parcel makes !!
            // throw.
            override fun createFromParcel(parcel: Parcel) = Song(
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readLong(), parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readLong(),
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<out Song?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(songId);
        parcel.writeString(artistId)
        parcel.writeString(albumId); parcel.writeString(thumbnail)
        parcel.writeString(photo); parcel.writeLong(duration)
        parcel.writeString(title); parcel.writeString(artists)
        parcel.writeString(stream); parcel.writeLong(lastPlayed)
        parcel.writeInt(playedCount)
    }
}
