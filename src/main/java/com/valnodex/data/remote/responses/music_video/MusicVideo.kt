/*
 * Holds one music video as Gson reads it from JSON, plus client-side stream, download and
 * local-path state that no JSON key maps to. asEntity keeps only the JSON fields for local
 * storage. The Parcelable code writes every field in a fixed order, and Creator must read them
 * back in that same order. The artist is written inline inside this parcel rather than as a
 * separate nested object.
 */
package com.valnodex.data.remote.responses.music_video

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valnodex.data.local.models.music_video.MusicVideoEntity

data class MusicVideo(
    @SerializedName("id") val id: String,
    @SerializedName("artist") val musicVideoArtist: MusicVideoArtist,
    @SerializedName("artists") val artists: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("explicit") val explicit: Boolean,
    @SerializedName("photo") val photo: String? = "",
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    var streamUrl: String? = null,
    var downloadUrl: String? = null,
    var isDownloading: Boolean = false,
    var isDownloaded: Boolean = false,
    var videoPath: String? = null,
) : Parcelable {

    /**
     * Keeps only the artist's id and name and the JSON fields. The stream and download URLs, both
     * download flags and videoPath are dropped, and a null photo becomes an empty string.
     */
    fun asEntity(): MusicVideoEntity {
        return MusicVideoEntity(
            id,
            musicVideoArtist.id,
            musicVideoArtist.name,
            artists,
            duration, explicit,
            photo ?: "",
            releaseDate, title, type)
    }

    /**
     * Booleans are stored as ints, 1 for true and 0 for false. Adding or reordering a write here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes the artist's two strings directly into this parcel, so createFromParcel reads
        // them back with MusicVideoArtist.CREATOR at the same position.
        musicVideoArtist.writeToParcel(parcel, flags)
        parcel.writeString(artists)
        parcel.writeInt(duration)
        parcel.writeInt(if (explicit) 1 else 0)
        parcel.writeString(photo)
        parcel.writeString(releaseDate)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(streamUrl)
        parcel.writeString(downloadUrl)
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeString(videoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MusicVideo> {
        /**
         * A null in id, artists, releaseDate, title or type makes the !! throw. Any nonzero int
         * reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): MusicVideo {
            return MusicVideo(
                parcel.readString()!!,
                MusicVideoArtist.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MusicVideo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when it unparcels the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MusicVideo> = Creator()
    }

}
