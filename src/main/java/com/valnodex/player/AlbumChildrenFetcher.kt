/*
 * Answers a library browse request for an album node by loading its songs through the service
 * callback and returning them as media items with no extra params.
 */
package com.valnodex.player

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.collect.ImmutableList
import app.media.SongKeys

internal class AlbumChildrenFetcher(
    private val callback: PlaybackService.Callback,
    private val parentId: String,
    private val service: PlaybackService,
) {
    suspend fun fetch(): LibraryResult<ImmutableList<MediaItem>> {
        // An id without the prefix passes through unchanged.
        val albumId = parentId.removePrefix("album_")
        val songs = callback.loadAlbumQueue(albumId)
        val items = songs.map { SongKeys.toMediaItem(it, service.applicationContext.filesDir) }

        return LibraryResult.ofItemList(items, null)
    }
}
