/*
 * Saves the given songs as the last played list in the service's files directory;
 * PlaySongsListTask calls it on the IO dispatcher.
 */
package com.valnodex.player

import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.helpers.StorageHelper

internal class DownloadFilesCleanupTask(
    private val service: PlaybackService,
    private val songs: List<Song>,
) {
    suspend fun run() {
        StorageHelper.saveLastPlayedList(service.filesDir, songs)
    }
}
