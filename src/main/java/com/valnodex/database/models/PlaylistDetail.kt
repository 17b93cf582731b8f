/*
 * Plain playlist model that is not a Room entity; it holds Playlist's fields plus a song list that
 * starts empty.
 */
package com.valnodex.database.models

data class PlaylistDetail(
    var id: String,
    var title: String,
    var subtitle: String,
    var photo: String,
    var thumbnail: String,
    var isFollowing: Boolean,
    var isPrivate: Boolean,
    var updatedAt: String,
    var canEdit: Boolean,
    var shareLink: String
) {
    var songsList: List<Song> = emptyList()
}
