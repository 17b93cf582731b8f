/*
 * Answers a library browse request for a playlist node by loading its songs through the service
 * callback and returning them as media items with no extra params.
 */
package com.valnodex.player

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.collect.ImmutableList
import app.media.SongKeys

internal class PlaylistChildrenFetcher(
    private val callback: PlaybackService.Callback,
    private val parentId: String,
    private val service: PlaybackService,
) {
    suspend fun fetch(): LibraryResult<ImmutableList<MediaItem>> {
        // An id without the prefix is used unchanged.
        val playlistId = parentId.removePrefix("playlist_")
        val songs = callback.loadPlaylistQueue(playlistId)
        val items = songs.map { SongKeys.toMediaItem(it, service.applicationContext.filesDir) }

        return LibraryResult.ofItemList(items, null)
    }
}
