/*
 * Room entity for a liked song keyed by its song id, built from a Song through a companion
 * factory.
 */
package com.valnodex.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is false, so every insert must supply its own songId, and a repeated id targets the
 * same primary key.
 */
@Entity
data class LikedSong(
    @PrimaryKey(autoGenerate = false)
    var songId: String,
    @ColumnInfo
    val title: String,
    @ColumnInfo
    val artists: String,
    @ColumnInfo
    val artistId: String,
    @ColumnInfo
    val albumId: String,
    @ColumnInfo
    val photo: String,
    @ColumnInfo
    val thumbnail: String,
    @ColumnInfo
    val duration: Long,
    @ColumnInfo
    val stream: String
) {
    companion object {
        /**
         * Passes fields by position, so their order must match the constructor's parameter order.
         */
        fun fromSong(song: Song): LikedSong{
            return LikedSong(
                song.songId,
                song.title,
                song.artists,
                song.artistId,
                song.albumId,
                song.photo,
                song.thumbnail,
                song.duration,
                song.stream
            )
        }
    }
}
