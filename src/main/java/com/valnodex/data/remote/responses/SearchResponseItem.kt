/*
 * Models one search hit and maps it to local models. Top-level fields are always present, but the
 * nested detail may be null. Each mapper fills missing detail values with an empty string, zero or
 * false, so conversion never fails on absent data.
 */
package com.valnodex.data.remote.responses

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song

data class SearchResponseItem(
    val id: String,
    val item: SearchItemDetail?,
    val photo: String,
    val subtitle: String,
    val thumbnail: String,
    val title: String,
    val type: String,
) {

    /**
     * Artists may arrive as a string or a list. A list ["A", "B"] becomes "A, B"; null detail or
     * any other shape gives "".
     */
    private fun getArtists(): String {
        return when (val artists = item?.artists) {
            is String -> artists
            is List<*> -> artists.joinToString(", ")
            else -> ""
        }
    }

    /* Video */
    fun toVideo(): MusicVideoEntity {
        // Artist id and name come from the nested artist; duration is truncated with toInt, and a
        // missing one gives 0.
        return MusicVideoEntity(
            id,
            item?.artist?.id ?: "",
            item?.artist?.name ?: "",
            subtitle,
            item?.duration?.toInt() ?: 0,
            item?.explicit ?: false,
            photo,
            item?.releaseDate ?: "",
            title,
            type
        )
    }


    /* A Playlist search item */
    fun toPlaylist(): Playlist {
        // Uses only top-level fields; the remaining flags start false and strings empty.
        return Playlist(
            id,
            title,
            subtitle,
            photo,
            thumbnail,
            false,
            false,
            "",
            false,
            "",
            false
        )
    }

    /* Artist search item */
    fun toArtist(): com.valnodex.data.local.models.artist.Artist {
        return com.valnodex.data.local.models.artist.Artist(id, title, photo, thumbnail, false)
    }

    /* An Album search item */
    fun toAlbum(): com.valnodex.data.local.models.album.Album {
        // The album name comes from the detail's album title, not the hit's title.
        return com.valnodex.data.local.models.album.Album(
            id,
            item?.albumTitle.orEmpty(),
            subtitle,
            item?.artist?.id.orEmpty(),
            photo,
            thumbnail,
            item?.releaseDate.orEmpty(),
            "",
            false
        )
    }

    /* A song search item */
    fun toSong(): Song {
        // Duration is widened to Long, defaulting to 0.
        return Song(
            id,
            item?.artist?.id.orEmpty(),
            item?.album?.id.orEmpty(),
            thumbnail,
            photo,
            item?.duration?.toLong() ?: 0,
            title,
            subtitle,
            ""
        )
    }
}
