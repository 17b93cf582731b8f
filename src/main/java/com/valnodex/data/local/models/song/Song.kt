/*
 * Song is a Room entity that is also Parcelable, holding a track's stored metadata and play counts
 * plus @Ignore fields for transient playback and download state. Parceling writes only the eleven
 * constructor fields, and CREATOR reads them back in the same order, so the ignored state resets
 * to defaults after a parcel round trip. SongSetting carries the six state flags out through
 * mapToSetting and back in through setSetting. The remaining methods copy the metadata into
 * CacheSong and SongDownloadInfo records.
 */
package com.valnodex.data.local.models.song

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.model2.SongSetting
import java.util.Objects

@Entity
data class Song(
    @PrimaryKey var songId: String,
    var artistId: String,
    var albumId: String,
    var thumbnail: String,
    var photo: String,
    var duration: Long,
    var title: String,
    var artists: String,
    var stream: String,
    var lastPlayed: Long = 0,
    var playedCount: Int = 0,
) : Parcelable {
    @Ignore
    var itemUniqueId: Long = -1
    @Ignore
    var rowId: Long = -1
    @Ignore
    var isPlaying: Boolean = false
    @Ignore
    var isLoading: Boolean = false
    @Ignore
    var isSelected: Boolean = false
    @Ignore
    var isDownloaded: Boolean = false
    @Ignore
    var isDownloading: Boolean = false
    @Ignore
    var progress: Int = 0
    @Ignore
    var songPath = ""
    @Ignore
    var artworkPath = ""

    /**
     * Equality uses songId, stream, songPath and the loading, download and progress state but no
     * other metadata, so the same song at 40 and 50 progress compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Song

        if (songId != other.songId) return false
        if (isDownloading != other.isDownloading) return false
        if (progress != other.progress) return false
        if (isDownloaded != other.isDownloaded) return false
        if (songPath != other.songPath) return false
        if (stream != other.stream) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    /**
     * Hashes the id, title, artists, duration and download state; stream, songPath and isLoading
     * are not included.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            songId,
            title,
            artists,
            duration,
            isDownloaded,
            isDownloading,
            progress
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and types must match createFromParcel exactly, so any new field has to be added
     * in both places; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(songId)
        dest.writeString(artistId)
        dest.writeString(albumId)
        dest.writeString(thumbnail)
        dest.writeString(photo)
        dest.writeLong(duration)
        dest.writeString(title)
        dest.writeString(artists)
        dest.writeString(stream)
        dest.writeLong(lastPlayed)
        dest.writeInt(playedCount)
    }

    fun mapToSetting(): SongSetting {
        return SongSetting(
            isPlaying,
            isLoading,
            isSelected,
            isDownloaded,
            isDownloading,
            progress
        )
    }

    /**
     * parentId goes into the third CacheSong argument with an empty string in the second, and
     * toPlaylistCache swaps those two slots.
     */
    fun toAlbumCache(parentId: String): CacheSong {
        return CacheSong(
            0,
            "",
            parentId,
            songId,
            artistId,
            albumId,
            thumbnail,
            photo,
            duration,
            title,
            artists,
            stream
        )
    }

    fun toPlaylistCache(parentId: String): CacheSong {
        return CacheSong(
            0,
            parentId,
            "",
            songId,
            artistId,
            albumId,
            thumbnail,
            photo,
            duration,
            title,
            artists,
            stream
        )
    }

    /**
     * Same layout as toAlbumCache, with the song's own albumId as the parent.
     */
    fun toCacheSong(): CacheSong {
        return CacheSong(
            0,
            "",
            albumId,
            songId,
            artistId,
            albumId,
            thumbnail,
            photo,
            duration,
            title,
            artists,
            stream
        )
    }

    /**
     * The result is marked downloaded and not in a collection, with rowId 0; lastPlayed and
     * playedCount fall back to SongDownloadInfo's default of 0.
     */
    fun mapToDownloadInfo(
        path: String,
        fileName: String,
        checksum: String
    ): SongDownloadInfo {
        return SongDownloadInfo(
            songId = songId,
            path = path,
            fileName = fileName,
            artistId = artistId,
            albumId = albumId,
            thumbnail = thumbnail,
            photo = photo,
            duration = duration,
            title = title,
            artists = artists,
            stream = stream,
            isInCollection = false,
            rowId = 0,
            isDownloaded = true,
            checksum = checksum
        )
    }

    fun setSetting(setting: SongSetting) {
        isPlaying = setting.isPlaying
        isLoading = setting.isLoading
        isDownloaded = setting.isDownloaded
        isDownloading = setting.isDownloading
        progress = setting.progress
        isSelected = setting.isSelected
    }

    companion object CREATOR : Parcelable.Creator<Song> {
        /**
         * Every readString()!! throws a NullPointerException if that slot was written as null.
         */
        override fun createFromParcel(parcel: Parcel): Song {
            return Song(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
