/*
 * Holds a playlist's stored header fields plus in-memory track and song lists, and can convert
 * itself into a Playlist with shouldUpdate set to false.
 */
package com.valnodex.data.local.models.playlist

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valnodex.data.local.models.song.Song

@Entity
data class PlaylistDetail(
     @PrimaryKey var id:String,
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
    fun toPlayList():Playlist{
        return Playlist(playlistId = id, title = title, subtitle = subtitle, photo = photo, thumbnail = thumbnail, isFollowing = isFollowing, isPrivate = isPrivate, updatedAt = updatedAt, shareLink = shareLink,canEdit = canEdit,shouldUpdate = false)
    }
    @Ignore
    var trackIds = arrayListOf<String>()
    @Ignore
    var songsList = arrayListOf<Song>()
    @Ignore
    var sortedList = arrayListOf<Song>()
}
