/*
 * Room entity holding an album's detail, including follow state and visit counters, plus in-memory
 * track ids and songs; toAlbum reduces it to an Album row.
 */
package com.valnodex.data.local.models.album

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valnodex.data.local.models.song.Song

@Entity
data class AlbumDetail(
    @PrimaryKey var id: String,
    var albumTitle: String,
    var albumArtist: String,
    var albumArtistId: String,
    var photo: String,
    var thumbnail: String,
    var isFollowing: Boolean,
    var shareLink: String,
    var updatedAt: String,
    var releaseAt: String,
    var totalVisit: Int,
    var todayVisit: Int
) {

    /**
     * Not stored by Room, so it starts empty on every instance, including ones Room loads.
     */
    @Ignore
    var trackIds = ArrayList<String>()
    @Ignore
    var songsList = ArrayList<Song>()

    /**
     * Maps id to albumId and passes false as shouldUpdate, overriding the Album default of true.
     */
    fun toAlbum(): Album {
        return Album(
            id,albumTitle,albumArtist,albumArtistId,photo,thumbnail,releaseAt, updatedAt, false
        )
    }
}
