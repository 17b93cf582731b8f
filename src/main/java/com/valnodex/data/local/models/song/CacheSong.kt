package com.valnodex.data.local.models.song

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 缓存歌曲
 */
@Entity
data class CacheSong(
    @PrimaryKey(autoGenerate = true) val id: Int,
    /**
     * 此缓存可关联的歌单id
     */
    val withPlaylistId: String = "",
    /**
     * 此缓存可关联的专辑id
     */
    val withAlbumId: String = "",
    /**
     * 歌曲id
     */
    var songId: String,
    var artistId: String,
    var albumId: String,
    var thumbnail: String,
    var photo: String,
    var duration: Long,
    var title: String,
    var artists: String,
    var stream: String
) {
    /**
     * Drops id, withPlaylistId and withAlbumId, so the resulting Song does not record which row or
     * link it came from.
     */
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
}
