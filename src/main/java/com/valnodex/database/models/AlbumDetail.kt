/*
 * Groups an album's detail fields, follow state, share link and visit counts.
 */
package com.valnodex.database.models

data class AlbumDetail(
    var id: String,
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
){
    /**
     * Starts empty, and being outside the constructor, equals and copy ignore it.
     */
    var songsList = listOf<Song>()
}
