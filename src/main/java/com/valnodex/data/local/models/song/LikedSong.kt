/*
 * Room entity for a liked song, with fromSong and toSong copying the same nine fields between it
 * and Song.
 */
package com.valnodex.data.local.models.song

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LikedSong(
    @PrimaryKey var songId: String,
    val title: String,
    val artists: String,
    val artistId: String,
    val albumId: String,
    val photo: String,
    val thumbnail: String,
    val duration: Long,
    val stream: String
) {
    fun toSong() = Song(
        songId = songId,
        artistId = artistId,
        albumId = albumId,
        thumbnail = thumbnail,
        photo = photo,
        duration = duration,
        title = title,
        artists = artists,
        stream = stream
    )

    companion object {
        // Only these nine fields are kept, so any other Song data is lost on a round trip through
        // fromSong then toSong.
        fun fromSong(song: Song) = LikedSong(
            songId = song.songId,
            artistId = song.artistId,
            albumId = song.albumId,
            thumbnail = song.thumbnail,
            photo = song.photo,
            duration = song.duration,
            title = song.title,
            artists = song.artists,
            stream = song.stream
        )
    }
}
