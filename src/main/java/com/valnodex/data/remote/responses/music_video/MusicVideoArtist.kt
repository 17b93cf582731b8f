/*
 * Holds an artist's name and id as Gson maps them from JSON. They are parcelled as two strings,
 * name first and then id.
 */
package com.valnodex.data.remote.responses.music_video

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MusicVideoArtist(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String
):Parcelable {

    /**
     * The order must match createFromParcel. MusicVideo.writeToParcel calls this to embed both
     * strings inside its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MusicVideoArtist> {
        /**
         * Either string being null makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): MusicVideoArtist {
            return MusicVideoArtist(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MusicVideoArtist?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicVideoArtist> = Creator()
    }

}
