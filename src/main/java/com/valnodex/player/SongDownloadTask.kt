/*
 * Updates the play count of one song through PlayCountUpdater and the service's download
 * repository, switching to the IO dispatcher itself.
 */
package com.valnodex.player

import com.valnodex.data.local.models.song.Song
import app.repository.PlayCountUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SongDownloadTask(
    private val service: PlaybackService,
    private val song: Song,
) {
    suspend fun run() {
        // Runs the play-count updater on the IO dispatcher.
        withContext(Dispatchers.IO) { PlayCountUpdater(service.downloadRepository, song.songId).update() }
    }
}
