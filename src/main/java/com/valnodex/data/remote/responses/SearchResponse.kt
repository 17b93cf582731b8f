/*
 * Collects search results for one keyword, grouped by kind. Each list starts null until filled, so
 * null can differ from an empty result.
 */
package com.valnodex.data.remote.responses

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song

/**
 * Lists are mutable and reassignable so groups can be added later.
 */
data class SearchResponse(
    val keyword: String,
    var artists: MutableList<com.valnodex.data.local.models.artist.Artist>? = null,
    var songEntities: MutableList<Song>? = null,
    var playlists: MutableList<Playlist>? = null,
    var albums: MutableList<com.valnodex.data.local.models.album.Album>? = null,
    var videos: MutableList<MusicVideoEntity>? = null,
)
