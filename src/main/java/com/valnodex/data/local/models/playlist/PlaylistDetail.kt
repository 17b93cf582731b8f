package com.valnodex.data.local.models.playlist

import com.valnodex.data.local.models.song.Song

data class PlaylistDetail(
     var id:String,
     var title:String,
    var subtitle:String,
    var photo:String,
    var thumbnail:String,
     var isFollowing:Boolean,
     var isPrivate: Boolean,
     var updatedAt:String,
     var canEdit:Boolean,
     var shareLink:String
) {
    /**
     * shouldUpdate is always false here; trackIds, songsList and sortedList are not carried over.
     */
    fun toPlayList():Playlist{
        return Playlist(playlistId = id, title = title, subtitle = subtitle, photo = photo, thumbnail = thumbnail, isFollowing = isFollowing, isPrivate = isPrivate, updatedAt = updatedAt, shareLink = shareLink,canEdit = canEdit,shouldUpdate = false)
    }
    /**
     * Declared in the body, so these lists are excluded from equals, hashCode and copy.
     */
    var trackIds = arrayListOf<String>()
    var songsList = arrayListOf<Song>()
    var sortedList = arrayListOf<Song>()
}
