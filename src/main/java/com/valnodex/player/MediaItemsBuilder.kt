/*
 * Converts each song to a media item in list order, handing SongKeys the service's files
 * directory.
 */
package com.valnodex.player

import androidx.media3.common.MediaItem
import com.valnodex.data.local.models.song.Song
import app.media.SongKeys

internal class MediaItemsBuilder(
    private val service: PlaybackService,
    private val songs: List<Song>,
) {
    fun build(): List<MediaItem> = songs.map { SongKeys.toMediaItem(it, service.filesDir) }
}
