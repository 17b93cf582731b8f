/*
 * Carries the keyword and search type of one search, with optional result lists for artists,
 * songs, playlists and albums.
 */
package com.valnodex.models.search

import com.valnodex.database.models.Album
import com.valnodex.database.models.Artist
import com.valnodex.database.models.Playlist
import com.valnodex.database.models.Song

import model.SearchType

/**
 * Each list defaults to null, so a category left unset stays distinct from one set to an empty
 * list.
 */
data class SearchResponse(
    var searchType: SearchType,
    val keyword: String,
    var artists: List<Artist>? = null,
    var songEntities: List<Song>? = null,
    var playlists: List<Playlist>? = null,
    var albums: List<Album>? = null,
)
